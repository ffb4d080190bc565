/*
 * Binds each ListOption into a row that shows a key in a circular badge and a value rendered as
 * rich text. The badge drawable and text colour are chosen from the option's answer-state string,
 * the adapter's result-only and multi-select flags, and the dark-mode setting. The adapter's flags
 * are read again on every bind, and the touch and click handlers read them when the event fires,
 * so changing a flag restyles rows only once they are bound again. A tap on either text view
 * briefly highlights the row, flips the option's own selected flag and then forwards the option
 * and its bound position to the registered callback.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.List;

/**
 * Each row inflates R.layout.list_item_list_option_answer, and every drawable and colour is looked
 * up through the context passed to the constructor.
 */
public class AnswerListOptionAdapter extends BaseQuickAdapter<ListOption, BaseViewHolder> {
    /**
     * Optional listener; while it is null, taps still flash the row and flip the option's flag,
     * but nobody is notified.
     */
    private OnOptionItemClickCallBack onOptionItemClickCallBack;
    /**
     * When true, every bind resizes each AppCompatTextView in the row by the font-size step from
     * AppSettingUtils.
     */
    private boolean changeFontSize;
    /**
     * When false, the dark-mode setting is ignored and the light drawables and colours are used
     * even if dark mode is on.
     */
    private boolean changeDarkMode;
    /**
     * Used only outside result-only mode; when true, the badge shows selected or unselected
     * styling from ListOption.isMultiSelect() in place of the state-based styling.
     */
    private boolean multiSelect;
    /**
     * Context for every ContextCompat lookup; it is held for as long as the adapter lives.
     */
    private Context usedContext;
    /**
     * When true, only state "1" gets a green badge and every other state gets the outline style;
     * it also turns off the row highlight in the touch and click handlers.
     */
    private boolean justShowAnswerResult = false;

    public boolean isJustShowAnswerResult() {
        return justShowAnswerResult;
    }

    /**
     * 只是展示答案
     *
     * @param justShowAnswerResult 是否是展示结果
     */
    public void setJustShowAnswerResult(boolean justShowAnswerResult) {
        // Bound rows restyle only when convert runs again, but the touch and click handlers read
        // this field at event time, so the highlight stops at once.
        this.justShowAnswerResult = justShowAnswerResult;
    }

    /**
     * The context must stay usable for resource lookups while rows are bound and while delayed
     * background restores are still pending.
     */
    public AnswerListOptionAdapter(Context usedContext) {
        super(R.layout.list_item_list_option_answer);
        this.usedContext = usedContext;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    /**
     * Read at bind time and also inside the highlight helpers when a touch happens.
     */
    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    /**
     * Turning this off does not shrink rows already resized; their text keeps its last size until
     * the view is bound with the flag on again.
     */
    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Only affects rows bound while justShowAnswerResult is false.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListOption listOption, final int position) {
        // A null item leaves the recycled view exactly as the previous item left it.
        if (listOption != null) {
            final LinearLayout parentLayout = helper.findView(R.id.listOptionRootLayout);
            // Runs before the text is set; the base size is cached in each view's tag, so repeated
            // binds do not stack the step.
            if (isChangeFontSize()) {
                changeFontSize(parentLayout);
            }
            AppCompatTextView keyTextView = helper.findView(R.id.keyTextView);
            AppCompatTextView valueTextView = helper.findView(R.id.valueTextView);
            // Both touch listeners return false so the event still reaches the click listener;
            // DOWN starts the highlight and UP schedules its removal.
            keyTextView.setOnTouchListener((v, event) -> {
                LogDebug.d("setOnTouchListener:" + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setRootLayoutBackgroundDown(parentLayout);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setRootLayoutBackgroundUp(parentLayout);
                }
                return false;
            });
            valueTextView.setOnTouchListener((v, event) -> {
                LogDebug.d("setOnTouchListener:" + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setRootLayoutBackgroundDown(parentLayout);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setRootLayoutBackgroundUp(parentLayout);
                }
                return false;
            });
            // The callback receives the position value captured when this row was bound, not one
            // looked up at click time.
            keyTextView.setOnClickListener(v -> {
                setItemRootLayoutBackground(parentLayout);
                // The flag is flipped before the callback runs, so the callback sees the new
                // value; the badge is not restyled here and only changes on the next bind.
                listOption.setMultiSelect(!listOption.isMultiSelect());
                if (onOptionItemClickCallBack != null) {
                    onOptionItemClickCallBack.onClick(listOption, position);
                }
            });
            valueTextView.setOnClickListener(view -> {
                setItemRootLayoutBackground(parentLayout);
                listOption.setMultiSelect(!listOption.isMultiSelect());
                if (onOptionItemClickCallBack != null) {
                    onOptionItemClickCallBack.onClick(listOption, position);
                }
            });
            // An empty or null key clears the text explicitly so a recycled row does not keep the
            // previous key.
            if (!TextUtils.isEmpty(listOption.getKey())) {
                keyTextView.setText(listOption.getKey());
            } else {
                keyTextView.setText("");
            }
            // The value is parsed as rich text with GIF-only loading off; an empty value just
            // clears the view.
            if (!TextUtils.isEmpty(listOption.getValue())) {
                setTitleTextViewValue(listOption.getValue(), valueTextView, false);
            } else {
                valueTextView.setText("");
            }
            LogDebug.d("justShowAnswerResult:listOption.getAnswerState():" + listOption.getAnswerState() + "justShowAnswerResult:" + justShowAnswerResult);
            // Result-only mode has two styles: green for state "1", and the blue outline for
            // anything else, including null and states "0", "2" and "3".
            if (justShowAnswerResult) {
                //正确答案
                if ("1".equals(listOption.getAnswerState())) {
                    LogDebug.d("justShowAnswerResult:listOption.getAnswerState():1");
                    // Every style choice below follows the same three-way pattern: dark drawables
                    // only when changeDarkMode is set and the dark-mode setting is on, light
                    // drawables otherwise.
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            LogDebug.d("justShowAnswerResult:listOption.getAnswerState():2");
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green25926b));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        } else {
                            LogDebug.d("justShowAnswerResult:listOption.getAnswerState():3");
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    } else {
                        LogDebug.d("justShowAnswerResult:listOption.getAnswerState():4");
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                } else {
                    // For example, an option with state "2" shows the blue outline here, not the
                    // red badge it gets outside result-only mode.
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            LogDebug.d("justShowAnswerResult:listOption.getAnswerState():5");
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                        } else {
                            LogDebug.d("justShowAnswerResult:listOption.getAnswerState():6");
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                        }
                    } else {
                        LogDebug.d("justShowAnswerResult:listOption.getAnswerState():7");
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                }
            } else {
                //未作答
                if ("0".equals(listOption.getAnswerState())) {
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                        } else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                        }
                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                } else if ("1".equals(listOption.getAnswerState())) {
                    //正确
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green25926b));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        } else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                    //错误选择
                } else if ("2".equals(listOption.getAnswerState())) {
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_redc44445));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        } else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));

                        }
                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                } else if ("3".equals(listOption.getAnswerState())) {
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        } else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                } else {
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                        } else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                        }
                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                }
                // When multi-select is on, this block overwrites whatever the state gave: for
                // example, state "2" with isMultiSelect() false ends as an outline badge, not red.
                if (multiSelect) {
                    // Unselected options get the outline badge.
                    if (!listOption.isMultiSelect()) {
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                LogDebug.d("justShowAnswerResult:listOption.getAnswerState():8");
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                            } else {
                                LogDebug.d("justShowAnswerResult:listOption.getAnswerState():9");
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                            }
                        } else {
                            LogDebug.d("justShowAnswerResult:listOption.getAnswerState():10");
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                        }
                    }else{
                        // Selected options get the solid blue badge, the same one used for state
                        // "3".
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                LogDebug.d("justShowAnswerResult:listOption.getAnswerState():11");
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                            } else {
                                LogDebug.d("justShowAnswerResult:listOption.getAnswerState():12");
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        } else {
                            LogDebug.d("justShowAnswerResult:listOption.getAnswerState():13");
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }
                }
            }



            // The row background and value colour are reset on every bind, which also replaces any
            // highlight left on a recycled row.
            if (changeDarkMode) {
                if (AppSettingUtils.isSettingDarkMode()) {
                    parentLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

                } else {
                    parentLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                }
            } else {
                parentLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
                valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

            }

        }
    }

    /**
     * Click highlight: sets the pressed colour at once and posts the normal background back after
     * 200 ms; it does nothing in result-only mode or for a null layout.
     */
    private void setItemRootLayoutBackground(LinearLayout layout) {
        try {
            if (layout != null) {
                if (!justShowAnswerResult) {
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_blue3e5373_view));
                            // The restore drawable matches the one convert sets for the same mode,
                            // so the row ends in its normal look.
                            layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view)), 200);

                        } else {
                            layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                            layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 200);
                        }
                    } else {
                        layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                        layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 200);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the resource lookup is logged and the background is left as it
            // was.
            LogDebug.d("setItemRootLayoutBackground4");
            e.printStackTrace();
        }
    }

    /**
     * Press highlight: the restore is posted 1000 ms out, so a press held without an UP event
     * still clears after a second.
     */
    private void setRootLayoutBackgroundDown(LinearLayout layout) {
        try {
            if (layout != null) {
                if (!justShowAnswerResult) {
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_blue3e5373_view));
                            layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view)), 1000);

                        } else {
                            layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                            layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 1000);
                        }
                    } else {
                        layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                        layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 1000);
                    }
                }
            }
        } catch (Exception e) {
            LogDebug.d("setItemRootLayoutBackground4");
            e.printStackTrace();
        }
    }

    /**
     * Sets no colour of its own and only schedules the normal background 200 ms after release; for
     * a quick tap, the click handler's highlight and its own 200 ms restore follow right after.
     */
    private void setRootLayoutBackgroundUp(LinearLayout layout) {
        try {
            if (layout != null) {
                if (!justShowAnswerResult) {
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view)), 200);

                        } else {
                            layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 200);
                        }
                    } else {
                        layout.postDelayed(() -> layout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 200);
                    }
                }
            }
        } catch (Exception e) {
            LogDebug.d("setItemRootLayoutBackground4");
            e.printStackTrace();
        }
    }

    /**
     * Unboxes the tag as a Float; a tag of any other type or a null tag throws, and the exception
     * falls back to a 15 px base size.
     */
    private float getTagSize(Object tagValue) {
        float defaultFontSize;
        try {
            defaultFontSize = (float) tagValue;
        } catch (Exception e) {
            e.printStackTrace();
            defaultFontSize = 15.0F;
        }
        return defaultFontSize;
    }

    /**
     * The first time a text view is seen, its current size in pixels is stored in its tag as the
     * base, and each bind then sets base plus step. For example, a base of 42 px and a step of 6
     * gives 48 px on every bind, not 54 and then 60.
     */
    private void changeFontSize(LinearLayout layout) {
        if (layout != null) {
            try {
                // The list of views to resize comes from AppSettingUtils.getAllChildViews; only
                // AppCompatTextView instances in it are changed.
                List<View> viewList = AppSettingUtils.getAllChildViews(layout);
                for (View view : viewList) {
                    if (view instanceof AppCompatTextView) {
                        // A tag already set to something other than a Float is kept, and that view
                        // then uses the 15 px fallback as its base.
                        if (view.getTag() == null) {
                            view.setTag(((AppCompatTextView) view).getTextSize());
                        }
                        ((AppCompatTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(view.getTag()) + AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders sourceString as rich text into textView; the gif flag is passed to loadGifOnly, and
     * autoFix is off so image sizes come only from the fix callback below.
     */
    private void setTitleTextViewValue(final String sourceString, AppCompatTextView textView, boolean gif) {
        try {
            // Empty text or a null view leaves the view untouched, and any exception from parsing
            // or binding is caught and logged.
            if (!TextUtils.isEmpty(sourceString) && textView != null) {
                RichText.from(sourceString)
                        .autoFix(false)
                        .loadGifOnly(gif)
                        .imageClick((imageUrls, position) -> showParseInner(imageUrls, position))
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onInit(ImageHolder holder) {

                            }

                            @Override
                            public void onLoading(ImageHolder holder) {
                            }

                            @Override
                            public void onSizeReady(ImageHolder holder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                                try {
                                    if (width < 25) {
                                        holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                        holder.setWidth((int) (width * 2.3));
                                        // Inside this branch the width is already under 25, so
                                        // this check always passes and both sides scale by 2.3.
                                        if (width < 45) {
                                            holder.setHeight((int) (height * 2.3));
                                        }
                                    } else if (width > 250 || height > 250) {
                                        holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                        holder.setWidth(250);
                                        holder.setHeight(250);
                                    }
                                } catch (Exception e) {
                                    // If resizing fails, the image keeps the size the library gave
                                    // it.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(ImageHolder holder, Exception e) {
                            }

                            @Override
                            public void onImageReady(ImageHolder holder, int width, int height) {

                            }
                        })
                        .into(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showParseInner(List<String> urls, int position) {

    }

    /**
     * Receives the option after its multi-select flag was flipped, along with the position
     * captured when the row was bound.
     */
    public interface OnOptionItemClickCallBack {
        void onClick(ListOption listOption, final int position);
    }

    /**
     * Returns the same listener that setOnOptionItemClickCallBack stores.
     */
    public OnOptionItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onOptionItemClickCallBack;
    }

    /**
     * The click handlers read this field when a tap happens, so setting it after binding still
     * applies to rows already on screen.
     */
    public void setOnOptionItemClickCallBack(OnOptionItemClickCallBack onOptionItemClickCallBack) {
        this.onOptionItemClickCallBack = onOptionItemClickCallBack;
    }
}
