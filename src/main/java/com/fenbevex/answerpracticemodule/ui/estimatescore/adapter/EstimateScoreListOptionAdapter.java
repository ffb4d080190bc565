/*
 * Binds answer-option rows, each made of a key label and a rich-text value, for the estimate-score
 * screen. convert writes the key as "key." and renders the value through RichText, which rescales
 * embedded images. When a global flag allows, tapping an embedded image opens it in
 * ShowOnePicDialog. Text color and weight come from answerState: "1" is bold green or blue
 * depending on isGreen, and every other state is plain dark. When multiSelect is on, every row
 * ends up plain dark. convert reads isGreen and multiSelect on each bind, so rows must be rebound
 * after either one changes.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.List;

public class EstimateScoreListOptionAdapter extends BaseQuickAdapter<ListOption, BaseViewHolder> {

    private Context usedContext;
    private OnOptionItemClickCallBack onOptionItemClickCallBack;

    /**
     * Picks the highlight color for answerState "1": green when true, blue when false.
     */
    private boolean isGreen;

    public boolean isGreen() {
        return isGreen;
    }

    public void setGreen(boolean green) {
        isGreen = green;
    }

    /**
     * When true, convert overrides the answerState styling after it is applied; see the block at
     * the end of convert.
     */
    private boolean multiSelect = false;

    /**
     * 是否多选
     */
    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * 是否多选
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }


    public EstimateScoreListOptionAdapter(Context context) {
        super(R.layout.list_item_list_option_estimatescore);
        this.usedContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListOption listOption, int position) {
        if (listOption != null) {
            LinearLayout listOptionRootLayout = (LinearLayout) baseViewHolder.findView(R.id.listOptionRootLayout);
            AppCompatTextView keyTextView = (AppCompatTextView) baseViewHolder.findView(R.id.keyTextView);
            AppCompatTextView valueTextView = (AppCompatTextView) baseViewHolder.findView(R.id.valueTextView);
            if (!TextUtils.isEmpty(listOption.getKey())) {
                // Example: key "A" is shown as "A.". An empty or null key clears the label so
                // recycled rows do not keep old text.
                String optionKeyString = listOption.getKey() + ".";
                keyTextView.setText(optionKeyString);
            } else {
                keyTextView.setText("");
            }
            if (!TextUtils.isEmpty(listOption.getValue())) {
                // The value may hold markup and images, so it goes through RichText instead of a
                // plain setText.
                setTitleTextViewValue(listOption.getValue(), valueTextView,false);
            } else {
                valueTextView.setText("");
            }

            LogDebug.d("listOption.getAnswerState():" + listOption.getAnswerState());

            // answerState is compared as a string with the constant first; null or unknown states
            // fall to the final else and get the plain dark style.
            if ("0".equals(listOption.getAnswerState())) {
                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                keyTextView.setTypeface(Typeface.DEFAULT);
                valueTextView.setTypeface(Typeface.DEFAULT);
            } else if ("1".equals(listOption.getAnswerState())) {

                if (isGreen) {
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour1AC185));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour1AC185));
                } else {
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }
                keyTextView.setTypeface(Typeface.DEFAULT_BOLD);
                valueTextView.setTypeface(Typeface.DEFAULT_BOLD);
            } else if ("2".equals(listOption.getAnswerState())) {
                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                keyTextView.setTypeface(Typeface.DEFAULT);
                valueTextView.setTypeface(Typeface.DEFAULT);
            } else if ("3".equals(listOption.getAnswerState())) {
                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                keyTextView.setTypeface(Typeface.DEFAULT);
                valueTextView.setTypeface(Typeface.DEFAULT);

            } else {
                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                keyTextView.setTypeface(Typeface.DEFAULT);
                valueTextView.setTypeface(Typeface.DEFAULT);
            }

            // This block runs after the answerState styling, and both of its branches set plain
            // dark regular text. So with multiSelect on, even answerState "1" rows lose their
            // highlight.
            if (multiSelect) {//多选清空颜色
                if (!listOption.isMultiSelect()) {
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    keyTextView.setTypeface(Typeface.DEFAULT);
                    valueTextView.setTypeface(Typeface.DEFAULT);
                } else {
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                    keyTextView.setTypeface(Typeface.DEFAULT);
                    valueTextView.setTypeface(Typeface.DEFAULT);
                }
            }


        }
    }

    /**
     * 设置内容相关
     */
    private void setTitleTextViewValue(String string, AppCompatTextView titleTextView, boolean autoIncreaseFontSize) {
        try {
            if (!TextUtils.isEmpty(string) && titleTextView != null) {
                //格式转换

                RichTextConfig.RichTextConfigBuild richTextBuilder = RichText.from(string).autoFix(false);

                richTextBuilder
                        .loadGifOnly(false).imageClick((list, pos) -> {
                    showParseInner(list, pos);
                }).fix(new ImageFixCallback() {
                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        try {
                            // Small images are enlarged 2.3 times with fit_xy. Example: 20 by 18
                            // becomes 46 by 41, because 18 times 2.3 is 41.4 and the int cast
                            // truncates it.
                            if (imageWidth < 25) {
                                holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                holder.setWidth((int) (imageWidth * 2.3));

                                if (imageWidth < 45) {
                                    holder.setHeight((int) (imageHeight * 2.3));
                                }
                            } else if (imageWidth > 250 || imageHeight > 250) {
                                holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                holder.setWidth(250);
                                holder.setHeight(250);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The other callback stages are left empty, so loading and failure keep
                    // RichText's own handling.
                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                    }

                    @Override
                    public void onInit(ImageHolder holder) {
                    }

                    @Override
                    public void onLoading(ImageHolder holder) {
                    }
                }).into(titleTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 显示文字中包含的图片
     */
    private void showParseInner(List<String> list, int pos) {
        try {
            // Global switch: when it is false, image taps do nothing.
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (list != null && list.size() > 0) {
                    // An index outside the list makes get throw, and the catch below swallows it,
                    // so no dialog opens.
                    String imageUrl = list.get(pos);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ShowOnePicDialog showOnePicDialog = new ShowOnePicDialog(usedContext);
                        showOnePicDialog.setPicImageView(imageUrl);
                        showOnePicDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public OnOptionItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onOptionItemClickCallBack;
    }

    public void setOnOptionItemClickCallBack(OnOptionItemClickCallBack onOptionItemClickCallBack) {
        this.onOptionItemClickCallBack = onOptionItemClickCallBack;
    }


    public interface OnOptionItemClickCallBack {
        void onClick(ListOption courseMeaningVideoItem, int position);
    }


    /**
     * 改变字体大小
     */
    private void changeFontSize(LinearLayout viewGroup) {
        // The first call stores each text view's current pixel size in its tag. Later calls add
        // the setting step to that stored base instead of the current size, so repeated calls do
        // not compound. Example: a base of 30px with a step of 4 gives 34px on every call, not
        // 38px on the second.
        if (viewGroup != null) {
            try {
                List<View> views = AppSettingUtils.getAllChildViews(viewGroup);
                for (View view : views) {
                    if (view instanceof AppCompatTextView) {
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
     * The tag is expected to hold the Float stored by changeFontSize. A null or non-Float tag
     * makes the cast throw, and 15f is returned instead.
     */
    private float getTagSize(Object object) {
        float fontSize = 15f;
        try {
            fontSize = (float) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fontSize;
    }

}
