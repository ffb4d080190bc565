/*
 * Binds each ExamContentItem into one practice-question row: optional reading material, the
 * question text with its embedded images and videos, a nested option list, a submit button for
 * multi-choice questions, and an answer and analysis panel once the question is answered. A
 * question counts as answered when getAnswer() is non-empty, and as single-choice only when
 * getSingle_ans() is "1"; these two tests choose most branches in convert and in the option click
 * handler. Until a multi-choice answer is submitted, its ticks are kept on the item itself, in the
 * getLocalMultiSelect() list and in its sorted, comma-joined copy getLocalMultiSelectValue().
 * Because that state lives on the item, it survives row recycling, and it is what gets handed to
 * the submit callback. The display flags and host callbacks are plain fields that are read at bind
 * time, so they should be set before rows are bound; clicks are reported to the host through the
 * nested interfaces.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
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
 * 答题界面的适配器
 */
public class AnswerAdapter extends BaseQuickAdapter<ExamContentItem, BaseViewHolder> {
    /**
     * When true, convert resizes every text view in the row by the app's font-size step each time
     * the row is bound. The nested option adapter receives the same flag.
     */
    private boolean changeFontSize;//改变字体大小

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    /**
     * The flag is only read inside convert, so a change shows on a row the next time that row is
     * bound.
     */
    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    /**
     * Gates all theme-dependent styling. When false, the colour block at the end of convert is
     * skipped entirely and the question-type markers always use the light colour. When true, the
     * app's dark-mode setting picks between the two palettes.
     */
    private boolean changeDarkMode;//改变暗黑模式

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Like the other flags, this is read during binding and also forwarded to the nested option
     * and video adapters when they are built, so set it before the list is shown.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {

        this.changeDarkMode = changeDarkMode;
    }

    /**
     * Controls only the visibility of the error-correction button; its click listener is attached
     * whether the button is shown or hidden.
     */
    private boolean showErrorCorrection;//显示错误更正按钮

    public boolean isShowErrorCorrection() {
        return showErrorCorrection;
    }

    public void setShowErrorCorrection(boolean showErrorCorrection) {
        this.showErrorCorrection = showErrorCorrection;
    }

    /**
     * Kept for dp-to-px conversion, resource lookups, building the nested adapters and layout
     * managers, and opening the picture dialog, so it must be a context that can show a dialog.
     */
    private Context usedContext;

    /**
     * Every row inflates the same layout; all views are looked up by id from it inside convert.
     */
    public AnswerAdapter(Context context) {
        super(R.layout.list_item_exam_answer);
        this.usedContext = context;
    }


    /**
     * Rebuilds the whole row from the item on every bind: nested adapters and layout managers are
     * created fresh, and each view is set for both sides of every condition, because the holder
     * may be recycled from a different question. currentItemPosition is captured by the click
     * lambdas and passed back to the host, so it reflects the position at bind time.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExamContentItem item, int currentItemPosition) {
        // A null item leaves the recycled row exactly as it was last bound.
        if (item == null)
            return;
        LinearLayout examAnswerRootLayout = (LinearLayout) helper.findView(R.id.examAnswerRootLayout);
        // Applied on every bind. changeFontSize stores each text view's original size in its tag
        // the first time, so repeated binds do not keep growing the text.
        if (isChangeFontSize())
            changeFontSize(examAnswerRootLayout);

        AppCompatTextView errorCorrectionTextView = (AppCompatTextView) helper.findView(R.id.errorCorrectionTextView);
        if (showErrorCorrection) {
            errorCorrectionTextView.setVisibility(View.VISIBLE);
        } else {
            errorCorrectionTextView.setVisibility(View.GONE);
        }
        // The listener captures this bind's item and position. A recycled row therefore reports
        // the question it currently shows, and nothing is sent if no callback is set.
        errorCorrectionTextView.setOnClickListener(v -> {
            if (onErrorCorrectionCallBack != null)
                onErrorCorrectionCallBack.onClick(item, currentItemPosition);
        });
        // Forces the root to full width and content height on every bind, overriding whatever
        // layout params the RecyclerView assigned.
        ViewGroup.LayoutParams lp = examAnswerRootLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        examAnswerRootLayout.setLayoutParams(lp);
        //题干
        LinearLayout stemLayout = (LinearLayout) helper.findView(R.id.stemLayout);
        AppCompatTextView stemTextView = (AppCompatTextView) helper.findView(R.id.stemTextView);
        NestedScrollView stemNestedScrollView = (NestedScrollView) helper.findView(R.id.stemNestedScrollView);
        // Reading material is shown only when the stem is non-empty, and it is always prefixed
        // with a coloured marker in the same HTML string.
        if (!TextUtils.isEmpty(item.getStem())) {
            stemLayout.setVisibility(View.VISIBLE);
            //标识请阅读材料并作答
            if (changeDarkMode) {
                if (AppSettingUtils.isSettingDarkMode()) {
                    setTitleTextViewValue("<font color='#3878DD'>(请阅读材料并作答)</font>" + item.getStem(), stemTextView, false);
                } else {
                    setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getStem(), stemTextView, false);
                }
            } else {
                setTitleTextViewValue("<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getStem(), stemTextView, false);
            }

            // Stems longer than 160 characters get a fixed 211dp scroll box with a permanent
            // scrollbar, so long material cannot push the options off screen. For example, a
            // 200-character stem is clipped to 211dp and scrolls, while a 100-character stem wraps
            // to its full height with a fading scrollbar. The length counted is the raw HTML
            // string, tags included.
            if (item.getStem().length() > 160) {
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
            // The text is cleared as well as hidden, so a recycled row does not keep the previous
            // question's material.
            stemLayout.setVisibility(View.GONE);
            stemTextView.setText("");
        }
        //题面
        AppCompatTextView showTitleTextView = (AppCompatTextView) helper.findView(R.id.showTitleTextView);
        RecyclerView videoRecyclerView = (RecyclerView) helper.findView(R.id.videoRecyclerView);
        RecyclerView picsRecyclerView = (RecyclerView) helper.findView(R.id.picsRecyclerView);
        //图片
        if (!TextUtils.isEmpty(item.getShow_title())) {
            //获取img标签中的src
            ArrayList<String> showPicsList = new ArrayList<>();
            // Image sources are pulled out of the raw HTML title, skipping GIFs. A null or empty
            // result leaves showPicsList empty, and the horizontal picture strip is hidden.
            ArrayList<String> getImgSrcAll = GetImgSrc.getImgSrcWithoutGif(item.getShow_title());
            if (getImgSrcAll != null && getImgSrcAll.size() > 0) {
                showPicsList.addAll(getImgSrcAll);
            }
            if (showPicsList.size() > 0) {
                //显示标题下面的图片
                ShowTitlePicsAdapter showTitlePicsAdapter = new ShowTitlePicsAdapter(usedContext);
                showTitlePicsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                showTitlePicsAdapter.setList(showPicsList);
                RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                recyclerViewLinearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                picsRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                picsRecyclerView.setAdapter(showTitlePicsAdapter);
                picsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                picsRecyclerView.setVisibility(View.GONE);
            }
            //视频
            ArrayList<String> showVideosList = new ArrayList<>();
            // Video sources are extracted from the same HTML title and shown as a separate
            // horizontal strip. The strip appears only when at least one source is found.
            ArrayList<String> getImgSrcVideo = GetImgSrc.getVideoSrc(item.getShow_title());
            if (getImgSrcVideo != null && getImgSrcVideo.size() > 0) {
                showVideosList.addAll(getImgSrcVideo);
            }
            if (showVideosList.size() > 0) {
                //显示标题下面的视频
                VideoTextAdapter videoTextAdapter = new VideoTextAdapter(usedContext);
                // The dark-mode flag and the host's video callback are passed down at creation, so
                // flag changes reach this strip only on the next bind.
                videoTextAdapter.setChangeDarkMode(changeDarkMode);
                videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                videoTextAdapter.setList(showVideosList);
                RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                recyclerViewLinearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                videoRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                videoRecyclerView.setAdapter(videoTextAdapter);
                videoRecyclerView.setVisibility(View.VISIBLE);
            } else {
                videoRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // With no title at all, both media strips are hidden; the title text itself is cleared
            // further down.
            picsRecyclerView.setVisibility(View.GONE);
            videoRecyclerView.setVisibility(View.GONE);
        }
        //文字
        if (!TextUtils.isEmpty(item.getShow_title())) {
            // The title is rendered as HTML, where raw line breaks collapse, so each newline is
            // turned into a break tag first. For example, "A\nB" becomes "A<br/>B".
            String showTitleAll = item.getShow_title().replace("\n", "<br/>");
            //判断是否是单选
            if (isSingleAnswer(item.getSingle_ans())) {
                //标识单选题
                if (changeDarkMode) {
                    if (AppSettingUtils.isSettingDarkMode()) {
                        setTitleTextViewValue("<font color='#3878DD'>(单选题)</font>" + showTitleAll, showTitleTextView, true);
                    } else {
                        setTitleTextViewValue("<font color='#478EFF'>(单选题)</font>" + showTitleAll, showTitleTextView, true);
                    }
                } else {
                    setTitleTextViewValue("<font color='#478EFF'>(单选题)</font>" + showTitleAll, showTitleTextView, true);
                }
            } else {
                // Only the exact string "1" marks an indefinite-choice question; any other value,
                // null included, falls through to the ordinary multi-choice label.
                if ("1".equals(item.getNotsure_ans())) {
                    //标识不定向选择题
                    setTitleTextViewValue("<font color='#478EFF'>(不定向选择题)</font>" + showTitleAll, showTitleTextView, true);
                } else {
                    //标识多选题
                    setTitleTextViewValue("<font color='#478EFF'>(多选题)</font>" + showTitleAll, showTitleTextView, true);
                }
            }
        } else {
            showTitleTextView.setText("");
        }

        //选项和提交答案按钮
        AppCompatTextView submitAnswerTextView = (AppCompatTextView) helper.findView(R.id.submitAnswerTextView);
        RecyclerView optRecyclerView = (RecyclerView) helper.findView(R.id.optRecyclerView);
        // Options come from the item's key-to-text map. An empty or missing map hides the option
        // list; the submit button's visibility is still decided further down.
        if (item.getOpts() != null && item.getOpts().size() > 0) {
            //获取选项列表
            ArrayList<ListOption> listOptionArrayList = new ArrayList<>();
            // Entries with an empty key are dropped. Each kept option records the question's
            // idx_num as its pid and follows the map's own iteration order.
            for (Map.Entry<String, String> entry : item.getOpts().entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    ListOption listOption = new ListOption();
                    listOption.setKey(entry.getKey());
                    listOption.setValue(entry.getValue());
                    listOption.setPid(item.getIdx_num());
                    listOptionArrayList.add(listOption);
                }
            }
            if (listOptionArrayList.size() > 0) {
                // A new option adapter is built per bind and receives both display flags before
                // any states are assigned.
                ListOptionAdapter listOptionAdapter = new ListOptionAdapter(usedContext);
                listOptionAdapter.setChangeDarkMode(changeDarkMode);
                listOptionAdapter.setChangeFontSize(changeFontSize);
                // Answered questions get a result state on each option: "0" for no mark, "1" for
                // correct, "2" for wrong. Multi-choice also uses "3" as a temporary "chosen" mark,
                // which never survives this block.
                if (checkIsAnswered(item.getAnswer())) {
                    //正确答案和选择答案标识
                    if (isSingleAnswer(item.getSingle_ans())) {
                        //如果是单选
                        LogDebug.d("getLocalMultiSelectValue已答题单选:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                        // Single choice, traced with correct ans "B", chosen answer "C", and
                        // options A to D: A gets "0", B gets "1" through the else branch, C gets
                        // "2" because it was chosen but differs from ans, and D gets "0". When
                        // answer equals ans, only that option gets "1".
                        for (ListOption listOption : listOptionArrayList) {
                            if (listOption != null) {
                                if (!TextUtils.isEmpty(item.getAnswer()) && TextUtils.equals(item.getAnswer(), listOption.getKey())) {
                                    //用户选择的当前项与当前选择的答案一致
                                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAnswer(), item.getAns())) {
                                        //判断和正确答案是否相同，如果相同，设置状态为标记正确，不相同设置标记为错误
                                        listOption.setAnswerState("1");//标记正确
                                    } else {
                                        // When ans is empty, the chosen option is always marked
                                        // wrong, and no option can be marked correct.
                                        listOption.setAnswerState("2");//标记错误
                                    }
                                } else {
                                    //用户选择的当前项与当前选择的答案不一致
                                    //判断当前项是否和正确答案一致，如果一致，标记为正确答案
                                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAns(), listOption.getKey())) {
                                        //当前项与正确答案一致
                                        listOption.setAnswerState("1");//标记正确
                                    } else {
                                        listOption.setAnswerState("0");//没有标识
                                    }
                                }
                            }
                        }
                    } else {
                        //如果是多选选中状态和正确状态的标识
                        LogDebug.d("getLocalMultiSelectValue已答题多选:" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                        //拆分正确答案
                        ArrayList<String> ansList = getMultiAnswerList(item.getAns());
                        //拆分选中的答案
                        ArrayList<String> answerList = getMultiAnswerList(item.getAnswer());
                        // First pass, which marks the chosen options: each option is compared with
                        // every chosen key. An option that has already matched keeps "3" when
                        // later keys do not match it; without that guard, a later key would reset
                        // an earlier match back to "0".
                        if (answerList != null && answerList.size() > 0) {
                            for (ListOption listOption : listOptionArrayList) {
                                for (String str : answerList) {
                                    if (listOption != null) {
                                        if (!TextUtils.isEmpty(str) && TextUtils.equals(listOption.getKey(), str)) {
                                            //用户选择的当前项与当前选择的答案一致
                                            listOption.setAnswerState("3");//标记选中
                                        } else {
                                            //用户选择的当前项与当前选择的答案不一致
                                            //判断当前项是否已标记了选中
                                            if (!"3".equals(listOption.getAnswerState())) {
                                                //不是选中，那就是未选中
                                                listOption.setAnswerState("0");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Second pass, which marks the correct options. It overwrites any state,
                        // including "3", with "1", so an option that was both chosen and correct
                        // ends up as correct.
                        if (ansList != null && ansList.size() > 0) {
                            for (String str : ansList) {
                                for (ListOption listOption : listOptionArrayList) {
                                    if (listOption != null) {
                                        if (!TextUtils.isEmpty(str) && TextUtils.equals(listOption.getKey(), str)) {
                                            //判断正确答案与当前项是否相等
                                            listOption.setAnswerState("1");//正确答案标识
                                        }
                                    }
                                }
                            }
                        }
                        //判断最后的结果
                        for (ListOption listOption : listOptionArrayList) {
                            if (listOption != null) {
                                //如果是选中状态--不一致,选中状态更改为错误
                                if ("3".equals(listOption.getAnswerState())) {
                                    listOption.setAnswerState("2");//错误答案标识
                                }
                            }
                        }
                    }
                } else {
                    //未答题单项选择时
                    if (isSingleAnswer(item.getSingle_ans())) {
                        // For an unanswered single-choice question, every option is reset to "0",
                        // so no result marks are left over from a recycled row.
                        LogDebug.d("getLocalMultiSelectValue未答题单选：" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                        for (ListOption listOption : listOptionArrayList) {
                            if (listOption != null) {
                                listOption.setAnswerState("0");//恢复成0状态
                            }
                        }
                    } else {
                        //未答题多选选择时
                        LogDebug.d("getLocalMultiSelectValue未答题多选：" + item.getLocalMultiSelectValue() + "-id" + item.getIdx_num());
                        //拆分本地选中的答案
                        ArrayList<String> multiSelectList = getMultiAnswerList(item.getLocalMultiSelectValue());
                        // The option objects are rebuilt on every bind, so ticks are restored from
                        // the item's stored selection string. Any option whose key appears in
                        // "A,C" is flagged as selected, and options that were not matched are
                        // never switched on.
                        if (multiSelectList != null && multiSelectList.size() > 0) {
                            for (String str : multiSelectList) {
                                for (ListOption listOption : listOptionArrayList) {
                                    if (listOption != null) {
                                        if (!TextUtils.isEmpty(str) && TextUtils.equals(str, listOption.getKey())) {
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
                        //检测是否可以点击提交答案
                        checkSubmitAnswerClickAble(item, submitAnswerTextView);
                    }
                }
                // An effectively final alias so the click lambda below can use the button.
                AppCompatTextView finalSubmitAnswerTextView = submitAnswerTextView;
                // The click is re-checked against the item at click time, so once an answer is
                // stored, further option taps are ignored. Single choice is delegated entirely to
                // the host, along with the nested adapter so the host can redraw it. Multi choice
                // is handled here: the tapped key is toggled in the item's selection list, which
                // is then re-serialised, and the submit button is re-checked.
                listOptionAdapter.setOnOptionItemClickCallBack((data, position) -> {
                    //已经答题的，就不响应事件了
                    if (!checkIsAnswered(item.getAnswer())) {
                        //判断是否是单选
                        if (isSingleAnswer(item.getSingle_ans())) {
                            //处理单项选择的情况
                            if (onOptionItemClickCallBackAll != null)
                                onOptionItemClickCallBackAll.onClick(data, position, listOptionAdapter, item, currentItemPosition);
                        } else {
                            //处理多项选择问题
                            try {
                                // The tapped option row is redrawn through the nested adapter
                                // before the item's selection list is changed below. Any exception
                                // from the redraw is swallowed, so it cannot stop the toggle.
                                listOptionAdapter.notifyItemChanged(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Nothing is toggled when the item has no selection list or the tapped
                            // option has no key, so the item must arrive with a non-null list for
                            // multi-choice to work.
                            if (item.getLocalMultiSelect() != null && data != null && !TextUtils.isEmpty(data.getKey())) {
                                if (item.getLocalMultiSelect().contains(data.getKey())) {
                                    // The key is removed when it is already present and appended
                                    // otherwise. setLocalMultiSelectValue then sorts the list and
                                    // rebuilds the string, so the string always matches the list
                                    // after each tap.
                                    removeLocalMultiSelect(item, data.getKey());
                                } else {
                                    item.getLocalMultiSelect().add(data.getKey());
                                }
                                setLocalMultiSelectValue(item);
                                //检测是否可以点击提交答案
                                checkSubmitAnswerClickAble(item, finalSubmitAnswerTextView);
                            }
                        }
                    }
                });
                //判断是否有答案和是不是多选
                if (checkIsAnswered(item.getAnswer()) || isSingleAnswer(item.getSingle_ans())) {
                    listOptionAdapter.setMultiSelect(false);//已答题或是单选,展示不带勾选框的布局
                } else {
                    //未答题，并且是多选,带勾选框的布局
                    listOptionAdapter.setMultiSelect(true);
                }
                // States and flags are all assigned before setList, so the nested adapter renders
                // the final marks on its first draw.
                listOptionAdapter.setList(listOptionArrayList);
                RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
                optRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                optRecyclerView.setAdapter(listOptionAdapter);
                optRecyclerView.setVisibility(View.VISIBLE);
            } else {
                optRecyclerView.setVisibility(View.GONE);
            }
        } else {
            optRecyclerView.setVisibility(View.GONE);
        }
        // The submit button is shown only for unanswered multi-choice questions. This runs even
        // when there are no options, so such a question still shows a submit button, disabled or
        // enabled according to the earlier check.
        if (checkIsAnswered(item.getAnswer()) || isSingleAnswer(item.getSingle_ans())) {
            submitAnswerTextView.setVisibility(View.GONE);
        } else {
            submitAnswerTextView.setVisibility(View.VISIBLE);
        }
        AppCompatTextView finalSubmitAnswerTextView = submitAnswerTextView;
        // The host is notified 300 ms after the tap. The selection string is read when the delayed
        // task runs, not at tap time, and no callback means the tap does nothing.
        submitAnswerTextView.setOnClickListener(v -> {
            //通知上级页面---多选时点击的调用
            if (onSubmitAnswerClickCallBackAll != null) {
                finalSubmitAnswerTextView.postDelayed(() -> onSubmitAnswerClickCallBackAll.onClick(item.getLocalMultiSelectValue(), item, currentItemPosition), 300);
            }
        });
        //是否标识了正确答案
        LinearLayout answerLayout = (LinearLayout) helper.findView(R.id.answerLayout);
        //分析
        LinearLayout parseTopLayout = (LinearLayout) helper.findView(R.id.parseTopLayout);
        AppCompatTextView parseTextView = (AppCompatTextView) helper.findView(R.id.parseTextView);
        //要点
        LinearLayout pointsTopLayout = (LinearLayout) helper.findView(R.id.pointsTopLayout);
        AppCompatTextView pointsTextView = (AppCompatTextView) helper.findView(R.id.pointsTextView);
        //正确答案和你的答案
        AppCompatTextView examAnswerTextView = (AppCompatTextView) helper.findView(R.id.examAnswerTextView);
        AppCompatTextView yourAnswerTextView = (AppCompatTextView) helper.findView(R.id.yourAnswerTextView);
        // The result panel exists only for answered questions. Analysis and key points are each
        // hidden and cleared when empty, so a recycled row never shows another question's
        // explanation.
        if (checkIsAnswered(item.getAnswer())) {
            //显示
            answerLayout.setVisibility(View.VISIBLE);

            //分析
            if (!TextUtils.isEmpty(item.getParse())) {
                parseTopLayout.setVisibility(View.VISIBLE);
                parseTextView.setVisibility(View.VISIBLE);
                setTitleTextViewValue(item.getParse(), parseTextView, false);
            } else {
                parseTopLayout.setVisibility(View.GONE);
                parseTextView.setVisibility(View.GONE);
                parseTextView.setText("");
            }
            //要点
            if (!TextUtils.isEmpty(item.getPoints())) {
                pointsTopLayout.setVisibility(View.VISIBLE);
                pointsTextView.setVisibility(View.VISIBLE);
                setTitleTextViewValue(item.getPoints(), pointsTextView, false);
            } else {
                pointsTopLayout.setVisibility(View.GONE);
                pointsTextView.setVisibility(View.GONE);
                pointsTextView.setText("");
            }
            //正确答案和你的答案的标识
            if (isSingleAnswer(item.getSingle_ans())) {
                //单选
                if (!TextUtils.isEmpty(item.getAns())) {
                    //显示正确答案
                    if (changeDarkMode) {
                        // Each branch builds an HTML string and converts it with HtmlUtils. The
                        // colours differ by changeDarkMode alone, not by the app's dark-mode
                        // setting.
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + item.getAns() + "<b></font>"));
                    } else {
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + item.getAns() + "<b></font>"));
                    }
                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAnswer(), item.getAns())) {
                        //选择的答案和正确答案一致
                        if (changeDarkMode) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + item.getAnswer() + "<b></font>"));
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + item.getAnswer() + "<b></font>"));
                        }
                    } else if (!TextUtils.isEmpty(item.getAnswer())) {
                        //选择的答案和正确答案不一致
                        if (changeDarkMode) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + item.getAnswer() + "<b></font>"));
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer() + "<b></font>"));
                        }
                    } else {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                    }
                } else {
                    //显示正确答案
                    examAnswerTextView.setText("正确答案 无");
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        //选择的答案和正确答案不一致
                        if (changeDarkMode) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + item.getAnswer() + "<b></font>"));
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + item.getAnswer() + "<b></font>"));
                        }
                    } else {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(item.getAns())) {
                    //显示正确答案
                    String show = item.getAns().replaceAll(",", "  ");
                    if (changeDarkMode) {
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#25926B'><b>" + show + "<b></font>"));
                    } else {
                        examAnswerTextView.setText(HtmlUtils.getHtmlText("正确答案 <font color='#1AC185'><b>" + show + "<b></font>"));
                    }
                    // This is an exact string match, so the key order matters: "A,C" matches but
                    // "C,A" does not. Selections built in this adapter are sorted by
                    // setLocalMultiSelectValue before they are submitted.
                    if (TextUtils.equals(item.getAnswer(), item.getAns())) {
                        //选择的答案和正确答案一致
                        if (!TextUtils.isEmpty(item.getAnswer())) {
                            String show1 = item.getAnswer().replaceAll(",", "  ");
                            if (changeDarkMode) {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#25926B'><b>" + show1 + "<b></font>"));
                            } else {
                                yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#1AC185'><b>" + show1 + "<b></font>"));
                            }
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                        }
                    } else if (!TextUtils.isEmpty(item.getAnswer())) {
                        //选择的答案和正确答案不一致
                        String show1 = item.getAnswer().replaceAll(",", "  ");
                        if (changeDarkMode) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + show1 + "<b></font>"));
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + show1 + "<b></font>"));
                        }
                    } else {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                    }
                } else {
                    //显示正确答案
                    examAnswerTextView.setText("正确答案 无");
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        //选择的答案和正确答案不一致
                        String show = item.getAnswer().replaceAll(",", "  ");
                        if (changeDarkMode) {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#C44445'><b>" + show + "<b></font>"));
                        } else {
                            yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#FF4B4D'><b>" + show + "<b></font>"));
                        }
                    } else {
                        yourAnswerTextView.setText(HtmlUtils.getHtmlText("你的答案 <font color='#333333'><b>未做答<b></font>"));
                    }
                }
            }
        } else {
            answerLayout.setVisibility(View.GONE);
        }
        //颜色差异
        LinearLayout showTitleTextViewLayout = (LinearLayout) helper.findView(R.id.showTitleTextViewLayout);

        AppCompatImageView analysisImageView = (AppCompatImageView) helper.findView(R.id.analysisImageView);
        AppCompatTextView analysisTextView = (AppCompatTextView) helper.findView(R.id.analysisTextView);
        AppCompatImageView pointImageView = (AppCompatImageView) helper.findView(R.id.pointImageView);
        AppCompatTextView analysisTextViewRef = (AppCompatTextView) helper.findView(R.id.analysisTextView);
        // Colours are re-applied on every bind, and only when changeDarkMode is on. The app's
        // dark-mode setting chooses between the two palettes, and each palette sets the same views
        // so that switching modes fully repaints a recycled row.
        if (changeDarkMode) {
            if (AppSettingUtils.isSettingDarkMode()) {
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                stemLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));//#1A1A1A
                stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999

                showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));//#1A1A1A
                showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999

                // The background is replaced only while the button is enabled; a disabled button
                // keeps the background chosen by checkSubmitAnswerClickAble.
                if (submitAnswerTextView.isEnabled())
                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3e5373));//#3E5373

                answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));//#1A1A1A
                examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999
                yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999
                errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999
                // setCompoundDrawables draws a drawable within its own bounds, so the bounds are
                // set to its intrinsic minimum size first; otherwise the icon would not appear.
                // The icon is swapped along with the palette.
                Drawable errorCorrectionDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_jc);
                errorCorrectionDrawable.setBounds(0, 0, errorCorrectionDrawable.getMinimumWidth(), errorCorrectionDrawable.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(errorCorrectionDrawable, null, null, null);

                analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999
                analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999

                analysisTextViewRef.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999
                pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd_3));
                pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));//#FF999999
            } else {
                // This light palette mirrors the dark one view for view. The submit background
                // rule is the same: it is replaced only while the button is enabled.
                examAnswerRootLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                stemLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));//#FFFFFFFF
                stemTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333

                showTitleTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));//#FFFFFFFF
                showTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333

                if (submitAnswerTextView.isEnabled())
                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));//#3878DD

                answerLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));//#FFFFFFFF
                examAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333
                yourAnswerTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333
                errorCorrectionTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333
                Drawable errorCorrectionDrawable = ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_jc);
                errorCorrectionDrawable.setBounds(0, 0, errorCorrectionDrawable.getMinimumWidth(), errorCorrectionDrawable.getMinimumHeight());
                errorCorrectionTextView.setCompoundDrawables(errorCorrectionDrawable, null, null, null);
                analysisTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333

                analysisImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                parseTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333

                analysisTextViewRef.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333
                pointImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_3));
                pointsTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));//#333333
            }
        }
    }

    /**
     * Every descendant of the row is collected, and each AppCompatTextView is resized to its
     * original size plus the app's step, in pixels. The first time a view is seen, its current
     * size is stored in its tag, and later binds always start from that stored size. For example,
     * a base of 42px with a step of 6 gives 48px on every bind, never 54.
     */
    private void changeFontSize(LinearLayout answerRootLayout) {
        if (answerRootLayout != null) {
            try {
                List<View> arrayList = AppSettingUtils.getAllChildViews(answerRootLayout);
                for (View view : arrayList) {
                    //设置标签信息
                    if (view instanceof AppCompatTextView) {
                        // The tag doubles as the cache for the original size. A view that already
                        // carries some other tag skips this step, and getTagSize then falls back
                        // to its default.
                        if (view.getTag() == null) {
                            //如果未设置原有的值，首先取出原有的textSize值
                            float textSize = ((AppCompatTextView) view).getTextSize();
                            //把原来的设置到标签上
                            view.setTag(textSize);
                        }
                        //取出原来的值进行操作
                        float v = getTagSize(view.getTag());
                        //设置textSize
                        ((AppCompatTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, v + AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Unboxes a Float tag into a float. A null tag or a tag of any other type makes the cast
     * throw; the exception is caught, and 15 is returned instead.
     */
    private float getTagSize(Object object) {
        float tagSize = 15;
        try {
            tagSize = (float) object;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return tagSize;
    }

    /**
     * Enables the submit button according to how many keys are in the item's stored selection
     * string: an indefinite-choice question needs at least one, and an ordinary multi-choice
     * question needs at least two. For example, a selection of "A" enables submit for an
     * indefinite question but keeps it disabled for an ordinary one. Enabled, focusable, clickable
     * and the background are always switched together.
     */
    private void checkSubmitAnswerClickAble(ExamContentItem item, AppCompatTextView submitAnswerTextView) {
        if (item == null || submitAnswerTextView == null)
            return;
        try {
            ArrayList<String> multiSelectList1 = getMultiAnswerList(item.getLocalMultiSelectValue());
            if ("1".equals(item.getNotsure_ans())) {
                //不定向选择
                if (multiSelectList1 != null && multiSelectList1.size() >= 1) {
                    submitAnswerTextView.setEnabled(true);
                    submitAnswerTextView.setFocusable(true);
                    submitAnswerTextView.setClickable(true);
                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));//#478EFF
                } else {
                    submitAnswerTextView.setEnabled(false);
                    submitAnswerTextView.setFocusable(false);
                    submitAnswerTextView.setClickable(false);
                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));//#C2DAFF
                }
            } else {
                //正常多选题的逻辑判断
                //判断是否可以点击提交答案
                if (multiSelectList1 != null && multiSelectList1.size() >= 2) {
                    submitAnswerTextView.setEnabled(true);
                    submitAnswerTextView.setFocusable(true);
                    submitAnswerTextView.setClickable(true);
                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));//#478EFF
                } else {
                    submitAnswerTextView.setEnabled(false);
                    submitAnswerTextView.setFocusable(false);
                    submitAnswerTextView.setClickable(false);
                    submitAnswerTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec2daff));//#C2DAFF
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断拆分多选答案列表
     *
     * @param answer
     * @return
     */
    private ArrayList<String> getMultiAnswerList(String answer) {
        // Splits a comma-joined answer into its keys and drops empty pieces, so "A,,C" gives [A,
        // C] and "B" gives [B]. Null or empty input returns an empty list, never null, which means
        // callers' null checks always pass.
        ArrayList<String> stringArrayList = new ArrayList<>();
        //拆分选中的答案
        if (!TextUtils.isEmpty(answer)) {
            if (!answer.contains(",")) {
                stringArrayList.add(answer);
            } else {
                String[] split = answer.split(",");
                if (split != null && split.length > 0) {
                    for (String str : split) {
                        if (!TextUtils.isEmpty(str))
                            stringArrayList.add(str);
                    }
                }
            }
        }
        return stringArrayList;
    }

    /**
     * 移除选中的值
     *
     * @param item
     * @param key
     */
    private void removeLocalMultiSelect(ExamContentItem item, String key) {
        // Removes every occurrence of the key, not just the first. An Iterator is used so the list
        // can be changed during the walk without a ConcurrentModificationException.
        try {
            if (item != null && item.getLocalMultiSelect() != null && item.getLocalMultiSelect().size() > 0 && !TextUtils.isEmpty(key)) {
                Iterator<String> iterator = item.getLocalMultiSelect().iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if (s.equals(key)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选中的值
     *
     * @param item
     */
    private void setLocalMultiSelectValue(ExamContentItem item) {
        // Sorts the item's selection list in place and joins it with commas, so [C, A] becomes
        // "A,C". An empty list stores "". Because the list itself is sorted, the order of later
        // taps does not affect the string that is compared and submitted.
        String localMultiSelectValue = "";
        try {
            if (item != null && item.getLocalMultiSelect() != null && item.getLocalMultiSelect().size() > 0) {
                Collections.sort(item.getLocalMultiSelect());
                for (int i = 0; i < item.getLocalMultiSelect().size(); i++) {
                    if (i == item.getLocalMultiSelect().size() - 1) {
                        localMultiSelectValue = localMultiSelectValue + item.getLocalMultiSelect().get(i);
                    } else {
                        localMultiSelectValue = localMultiSelectValue + item.getLocalMultiSelect().get(i) + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(localMultiSelectValue)) {
                item.setLocalMultiSelectValue(localMultiSelectValue);
            } else {
                item.setLocalMultiSelectValue("");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        LogDebug.d("getLocalMultiSelectValue未答题多选-setLocalMultiSelectValue-" + localMultiSelectValue);

    }

    /**
     * 判断是否是单选
     *
     * @param singleAnswer "1"是单选
     * @return true是单选，false为多选
     */
    private boolean isSingleAnswer(String singleAnswer) {
        // Only the exact string "1" means single choice; null and every other value are treated as
        // multi-choice.
        if ("1".equals(singleAnswer)) return true;
        return false;
    }

    /**
     * 判断是否已答题，如果已答题，后续选项点击事件不处理，如果未答题，处理选项点击事件
     *
     * @param answer
     * @return true 表示已答题不处理点击事件  false  表示未答题，处理点击事件
     */
    private boolean checkIsAnswered(String answer) {
        // A question counts as answered exactly when it has a non-empty stored answer; there is no
        // separate answered flag.
        return !TextUtils.isEmpty(answer);
    }

    /**
     * 设置标题
     *
     * @param html
     * @param appCompatTextView
     */
    private void setTitleTextViewValue(String html, AppCompatTextView appCompatTextView, boolean isTitle) {
        // Renders the HTML into the text view asynchronously with RichText. Tapping an embedded
        // image opens it full size, and image sizes are adjusted as they load. Empty HTML or a
        // null view returns without touching the view, so callers clear stale text themselves.
        try {
            if (TextUtils.isEmpty(html) || appCompatTextView == null)
                return;
            RichText.from(html)
                    .autoFix(false)
                    .loadGifOnly(false)
                    .imageClick((imageUrls, position) -> {
                        //解析分析
                        showParseInner(imageUrls, position);
                    })
                    .fix(new ImageFixCallback() {
                        @Override
                        public void onInit(ImageHolder holder) {

                        }

                        @Override
                        public void onLoading(ImageHolder holder) {

                        }

                        // Tiny images are enlarged and stretched: anything under 25 px wide is
                        // scaled by 2.3, so a 20x30 image becomes 46x69. Otherwise an image larger
                        // than 250 in either dimension is fitted inside a 250x250 box, so a
                        // 400x100 image is scaled down inside that box. Images in between keep
                        // their own size.
                        @Override
                        public void onSizeReady(ImageHolder imageHolder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                            try {
                                if (imageWidth < 25) {
                                    imageHolder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                    imageHolder.setWidth((int) (imageWidth * 2.3));
                                    if (imageWidth < 45)
                                        imageHolder.setHeight((int) (imageHeight * 2.3));
                                } else if (imageWidth > 250 || imageHeight > 250) {
                                    imageHolder.setScaleType(ImageHolder.ScaleType.center_inside);
                                    imageHolder.setWidth(250);
                                    imageHolder.setHeight(250);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void onImageReady(ImageHolder imageHolder, int imageWidth, int imageHeight) {

                        }

                        @Override
                        public void onFailure(ImageHolder holder, Exception e) {

                        }
                    })
                    .into(appCompatTextView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens the tapped image in a single-picture dialog, but only when the global text-image
     * switch is on. A position outside the list throws, and the exception is caught, so nothing is
     * shown.
     */
    private void showParseInner(List<String> urls, int position) {
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW && urls != null && urls.size() > 0) {
                String url = urls.get(position);
                if (!TextUtils.isEmpty(url)) {
                    ShowOnePicDialog showOnePicDialog = new ShowOnePicDialog(usedContext);
                    showOnePicDialog.setPicImageView(url);
                    showOnePicDialog.show();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //=================================================================================
    public interface OnItemClickCallBack {
        /**
         * Reports a question together with its row position.
         */
        void onClick(ExamContentItem bean, int position);
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
    //=================================================================================

    //显示标题的图片
    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;

    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    /**
     * Stored here and handed to each ShowTitlePicsAdapter created during binding, so it must be
     * set before rows are bound to affect them.
     */
    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    //=================================================================================
    //显示标题的视频
    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    /**
     * Forwarded to each VideoTextAdapter built in convert; rows that are already bound keep the
     * callback they were given.
     */
    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }
    //=================================================================================

    //单选选项点击事件
    public interface OnOptionItemClickCallBackAll {
        /**
         * Called only for unanswered single-choice questions. It receives the tapped option, its
         * index, the nested adapter to refresh, the question, and the question's row position; the
         * host is expected to record the answer itself.
         */
        void onClick(ListOption data, int position, ListOptionAdapter adapter, ExamContentItem examContentItem, int contentPosition);
    }

    private OnOptionItemClickCallBackAll onOptionItemClickCallBackAll;

    public OnOptionItemClickCallBackAll getOnOptionItemClickCallBackAll() {
        return onOptionItemClickCallBackAll;
    }

    /**
     * When no listener is set, single-choice option taps do nothing, because this adapter never
     * stores a single-choice answer on its own.
     */
    public void setOnOptionItemClickCallBackAll(OnOptionItemClickCallBackAll onOptionItemClickCallBackAll) {
        this.onOptionItemClickCallBackAll = onOptionItemClickCallBackAll;
    }

    //=================================================================================
    //提交多选题答案
    public interface OnSubmitAnswerClickCallBackAll {
        /**
         * data is the item's sorted, comma-joined selection, for example "A,C", read 300 ms after
         * the submit tap.
         */
        void onClick(String data, ExamContentItem examContentItem, int contentPosition);
    }

    private OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll;

    public OnSubmitAnswerClickCallBackAll getOnSubmitAnswerClickCallBackAll() {
        return onSubmitAnswerClickCallBackAll;
    }

    /**
     * Without a listener, the submit tap schedules nothing, and the selection stays only on the
     * item.
     */
    public void setOnSubmitAnswerClickCallBackAll(OnSubmitAnswerClickCallBackAll onSubmitAnswerClickCallBackAll) {
        this.onSubmitAnswerClickCallBackAll = onSubmitAnswerClickCallBackAll;
    }

    //=================================================================================
    //错误更正
    public interface OnErrorCorrectionCallBack {
        /**
         * Receives the question and row position that were current when the row was last bound.
         */
        void onClick(ExamContentItem bean, int position);
    }

    private OnErrorCorrectionCallBack onErrorCorrectionCallBack;

    public OnErrorCorrectionCallBack getOnErrorCorrectionCallBack() {
        return onErrorCorrectionCallBack;
    }

    /**
     * Read at click time rather than at bind time, so a listener set after binding still receives
     * taps.
     */
    public void setOnErrorCorrectionCallBack(OnErrorCorrectionCallBack onErrorCorrectionCallBack) {
        this.onErrorCorrectionCallBack = onErrorCorrectionCallBack;
    }
    //=================================================================================


}
