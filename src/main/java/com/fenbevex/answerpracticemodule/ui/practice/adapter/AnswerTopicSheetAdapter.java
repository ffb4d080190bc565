/*
 * Renders answer-sheet keys for ExamTopicContentItemHolder items in the list_item_answer_sheet
 * layout, with label, text-size and tap handling like AnswerSheetAdapter plus two extra switches.
 * notShowIdx_num makes the displayed key the 1-based position, and isMemoryModel gives every key
 * the unanswered style whatever answer is recorded. Outside memory mode a key counts as answered
 * when sub_ans is non-empty, and it gets the matching style when sub_ans equals ans exactly.
 * changeDarkMode and the global dark-mode setting pick light or dark resources; all three flags
 * are read on every bind.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.VerifyCheckUtils;

public class AnswerTopicSheetAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder,
        BaseViewHolder> {

    /**
     * Only when this is true is AppSettingUtils.isSettingDarkMode() consulted; otherwise the light
     * resources are always used.
     */
    private boolean changeDarkMode;
    /**
     * When true, convert skips the answer check entirely and styles every key as unanswered.
     */
    private boolean isMemoryModel;
    /**
     * When true, the displayed key ignores idx_num and shows position + 1; the label passed to the
     * click callback does not read this flag.
     */
    private boolean notShowIdx_num;

    public boolean isMemoryModel() {
        return isMemoryModel;
    }

    public void setMemoryModel(boolean memoryModel) {
        isMemoryModel = memoryModel;
    }

    public boolean isNotShowIdx_num() {
        return notShowIdx_num;
    }

    public void setNotShowIdx_num(boolean notShowIdx_num) {
        this.notShowIdx_num = notShowIdx_num;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * Kept in usedContext because every drawable and colour in convert is resolved through it.
     */
    public AnswerTopicSheetAdapter(Context mContext) {
        super(R.layout.list_item_answer_sheet);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int position) {
        // A null item leaves the recycled row with its previous text, style and click listener.
        if (item != null) {
            AppCompatTextView tvKey = helper.findView(R.id.keyTextView);
            LinearLayout rootLayout = helper.findView(R.id.answerSheetRootLayout);

            // Re-registered on every bind, capturing this binding's item and position; with no
            // callback set a tap does nothing.
            rootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {

                    String marketText = "";
                    // This label prefers a non-empty idx_num even when notShowIdx_num is set, so
                    // the callback may receive a different label than the key shows; an empty
                    // idx_num at position 0 gives "1".
                    if (!TextUtils.isEmpty(item.getIdx_num())) {
                        marketText = item.getIdx_num();
                    } else {
                        marketText = position + 1 + "";
                    }

                    onItemClickCallBack.onClick(item, marketText, position);
                }
            });

            // With notShowIdx_num set, both branches below reduce to position + 1, e.g. position 9
            // shows "10".
            if (!notShowIdx_num) {
                if (!TextUtils.isEmpty(item.getIdx_num())) {
                    tvKey.setText(item.getIdx_num());
                } else {
                    tvKey.setText(position + 1 + "");
                }
            } else {
                tvKey.setText(position + 1 + "");
            }

            // The size uses the label after VerifyCheckUtils.replaceBlank: longer than two
            // characters, as in "100", gives 12dip; up to two characters or an empty result gives
            // 15dip.
            String str = VerifyCheckUtils.replaceBlank(tvKey.getText().toString());
            if (!TextUtils.isEmpty(str)) {
                if (str.length() > 2) {
                    tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                } else {
                    tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                }
            } else {
                tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }

            // Logged on every bind, so this fires once per row shown.
            LogDebug.d("isMemoryModel:" + isMemoryModel);
            // Memory mode uses the same resources as the unanswered branch further down, so a key
            // there looks unanswered even when sub_ans is filled in.
            if (isMemoryModel) {
                if (changeDarkMode) {
                    if (AppSettingUtils.isSettingDarkMode()) {
                        tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R
                                        .drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                        tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex
                                .baseresmodule.R.color.blueColour3878DDF));
                    } else {
                        tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R
                                        .drawable.shape_circle_solid_white_stroke0_5_blue));
                        tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex
                                .baseresmodule.R.color.blueColour478EFF));
                    }
                } else {
                    tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                            com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                    tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }
            } else {

                // The answer checked here is sub_ans, not a field named answer; null or "" counts
                // as unanswered.
                boolean isAnswered = checkIsAnswered(item.getSub_ans());

                if (isAnswered) {

                    // Exact, case-sensitive comparison: sub_ans "A" with ans "A" is matching; "a",
                    // or a null ans, takes the other branch.
                    if (!TextUtils.isEmpty(item.getSub_ans())
                            && TextUtils.equals(item.getAns(), item.getSub_ans())) {

                        if (changeDarkMode) {

                            // In dark mode the matching key uses shape_circle_green25926b with
                            // colorBlack1A1A1A text; the light variant uses shape_circle_green
                            // with white text.
                            if (AppSettingUtils.isSettingDarkMode()) {
                                tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                        com.fenbevex.baseresmodule.R.drawable.shape_circle_green25926b));
                                tvKey.setTextColor(ContextCompat.getColor(usedContext,
                                        com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                            } else {
                                tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                        com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                                tvKey.setTextColor(ContextCompat.getColor(usedContext,
                                        com.fenbevex.baseresmodule.R.color.whiteColour));
                            }

                        } else {
                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext,
                                    com.fenbevex.baseresmodule.R.color.whiteColour));
                        }

                    } else {

                        // Answered but not matching: the red shapes, chosen by changeDarkMode and
                        // the dark setting in the same way as above.
                        if (changeDarkMode) {

                            if (AppSettingUtils.isSettingDarkMode()) {
                                tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                        com.fenbevex.baseresmodule.R.drawable.shape_circle_redc44445));
                                tvKey.setTextColor(ContextCompat.getColor(usedContext,
                                        com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                            } else {
                                tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                        com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                                tvKey.setTextColor(ContextCompat.getColor(usedContext,
                                        com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {

                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext,
                                    com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }

                } else {

                    // Unanswered: the stroked circle with blue text, identical to the memory-mode
                    // styling.
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R
                                            .drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex
                                    .baseresmodule.R.color.blueColour3878DDF));
                        } else {
                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                    com.fenbevex.baseresmodule.R
                                            .drawable.shape_circle_solid_white_stroke0_5_blue));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex
                                    .baseresmodule.R.color.blueColour478EFF));
                        }
                    } else {
                        tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,
                                com.fenbevex.baseresmodule.R
                                        .drawable.shape_circle_solid_white_stroke0_5_blue));
                        tvKey.setTextColor(ContextCompat.getColor(usedContext,
                                com.fenbevex.baseresmodule.R.color
                                        .blueColour478EFF));
                    }
                }
            }
        }
    }

    private Context usedContext;

    /**
     * True for any non-empty string, so a single space counts as answered.
     */
    private boolean checkIsAnswered(String myAnswer) {
        if (!TextUtils.isEmpty(myAnswer)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Optional; while null, row taps are ignored.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Receives the tapped item, the label rule from the click listener and the position captured
     * at bind time.
     */
    public interface OnItemClickCallBack {
        void onClick(ExamTopicContentItemHolder item, String keyNb, int position);
    }
}
