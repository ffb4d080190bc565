/*
 * Binds job list entries into rows of a quick adapter: convert fills the title, logo, deadline
 * badge, hospital, address, post date and a wrapping row of tag chips for each item, and writes an
 * empty value whenever a field is empty so recycled rows keep nothing from earlier items. Titles
 * of items flagged as today get a styled prefix from getWorkNameSpannable, and tags become text
 * views built by getTagTextView, whose colors come from the two parse helpers with fixed
 * fallbacks. Row taps go to the one registered OnItemClickCallBack, which can be set or replaced
 * at any time and is checked for null on each tap.
 */
package com.fenbevex.assistant.main.homepage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItem;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItemTag;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.span.BackgroundSpanEmployment;
import com.fenbevex.employmentmodule.R;

public class HomePageEmploymentAdapter extends BaseQuickAdapter<JobListItem, BaseViewHolder> {

    /**
     * Context from the constructor, used in convert for image loading, color and drawable lookup
     * and dp to px conversion.
     */
    private Context usedContext;

    /**
     * Read at tap time, not at bind time, so a callback set after rows are bound still receives
     * their clicks.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public HomePageEmploymentAdapter(@Nullable Context context) {
        super(R.layout.list_item_homepage_employment);
        this.usedContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JobListItem item, int position) {
        if (item != null) {
            LinearLayout employmentRootLayout = helper.findView(R.id.employmentRootLayout);
            // The listener is replaced on every bind and captures this bind's item and position,
            // so a recycled row reports the item it now shows.
            employmentRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });
            AppCompatTextView workNameTextView = helper.findView(R.id.workNameTextView);
            // Only is_today equal to "1" takes the prefixed path; null or any other value counts
            // as not today. Here the typeface is normal because the spans carry the bold, while
            // the else branch bolds the whole title.
            if ("1".equals(item.getIs_today())) {
                workNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (!TextUtils.isEmpty(item.getWork_post())) {
                    // getWorkNameSpannable is called twice, once for the emptiness test and once
                    // for display; the plain title is the fallback if the builder comes back
                    // empty.
                    if (!TextUtils.isEmpty(getWorkNameSpannable(item.getWork_post()))) {
                        workNameTextView.setText(getWorkNameSpannable(item.getWork_post()));
                    } else {
                        workNameTextView.setText(item.getWork_post());
                    }
                } else {
                    workNameTextView.setText("");
                }
            } else {
                workNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (!TextUtils.isEmpty(item.getWork_post())) {
                    workNameTextView.setText(item.getWork_post());
                } else {
                    workNameTextView.setText("");
                }
            }
            AppCompatImageView logoImageView = helper.findView(R.id.logoImageView);
            if (!TextUtils.isEmpty(item.getLogo())) {
                logoImageView.setVisibility(View.VISIBLE);
                // Centered-inside loading, with the same circle drawable shown as placeholder
                // while loading and as the fallback on error.
                RequestOptions requestOptions = new RequestOptions()
                        .centerInside()
                        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40);
                ImageLoaderUtils.loadImage(item.getLogo(), requestOptions, usedContext, logoImageView);
            } else {
                // Hidden, so the previous row's logo does not stay visible when this item has
                // none.
                logoImageView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getEnd_time_ch())) {
                helper.setText(R.id.endTimeTextView, item.getEnd_time_ch());
            } else {
                helper.setText(R.id.endTimeTextView, "");
            }
            // Text is white in every branch and only the background drawable changes; status "1"
            // and the fallback branch, null status included, use the same drawable.
            AppCompatTextView endTimeTextView = helper.findView(R.id.endTimeTextView);
            /**
             * end_time_status  1 蓝色背景，2 红色背景，3 灰色背景，其他默认蓝色背景
             */
            if ("1".equals(item.getEnd_time_status())) {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_blue478eff));
            } else if ("2".equals(item.getEnd_time_status())) {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_redff4b4d));
            } else if ("3".equals(item.getEnd_time_status())) {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_graycccccc));
            } else {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_blue478eff));
            }
            if (!TextUtils.isEmpty(item.getWork_hospital())) {
                helper.setText(R.id.workHospitalTextView, item.getWork_hospital());
            } else {
                helper.setText(R.id.workHospitalTextView, "");
            }
            if (!TextUtils.isEmpty(item.getWork_address())) {
                helper.setText(R.id.workAddressTextView, item.getWork_address());
            } else {
                helper.setText(R.id.workAddressTextView, "");
            }
            // The post date gets a fixed suffix appended; when the date is empty the suffix is
            // dropped too, leaving the view blank.
            if (!TextUtils.isEmpty(item.getWork_date())) {
                helper.setText(R.id.workDateTextView, item.getWork_date() + "发布");
            } else {
                helper.setText(R.id.workDateTextView, "");
            }
            /**
             * 加tag标签
             */
            FlexboxLayout flexboxLayout = helper.findView(R.id.tagsFlexboxLayout);
            // Tag chips are rebuilt from scratch on each bind; with no tags or a null list the
            // whole flex row is hidden.
            if (item.getTags() != null && item.getTags().size() > 0) {
                // One LayoutParams instance, with a 5dp right margin, is passed to every addView
                // call for this row.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置边距
                params.setMargins(0, 0, (int) DpAndPxUtils.dp2px(usedContext, 5), 0);
                flexboxLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps chips from a recycled row from piling up with this item's
                // chips.
                flexboxLayout.removeAllViews();
                for (JobListItemTag tag : item.getTags()) {
                    // Null tags and tags with empty text are skipped, so the row can end up
                    // visible yet empty if none qualify.
                    if (tag != null && !TextUtils.isEmpty(tag.getText())) {
                        AppCompatTextView view = getTagTextView(tag, tag.getText(), usedContext);
                        if (view != null) {
                            flexboxLayout.addView(view, params);
                        }
                    }
                }
            } else {
                flexboxLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 构建tag view
     */
    private AppCompatTextView getTagTextView(JobListItemTag tagJson, String text, Context context) {
        // Builds a centered 12dp chip text view with 9dp horizontal and 3dp vertical padding and a
        // flat color background. If any step throws, the trace is printed and the view built so
        // far is returned, or null when construction itself failed, which convert then skips.
        AppCompatTextView textView = null;
        try {
            textView = new AppCompatTextView(context);
            textView.setText(text);
            textView.setTextColor(getTextParseColor(tagJson.getColor()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            //设置文本居中
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            textView.setPadding((int) DpAndPxUtils.dp2px(context, 9), (int) DpAndPxUtils.dp2px(context, 3), (int) DpAndPxUtils.dp2px(context, 9), (int) DpAndPxUtils.dp2px(context, 3));
            textView.setBackground(new ColorDrawable(getBackgroundParseColor(tagJson.getBackground())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textView;
    }

    /**
     * Parses the tag background color; an empty string keeps the fixed fallback, and a string
     * Color.parseColor rejects is caught, so the fallback is returned then as well.
     */
    private int getBackgroundParseColor(String colorStr) {
        int resultColor = Color.parseColor("#F2F2F2");
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                resultColor = Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultColor;
    }

    /**
     * Same pattern as the background parser but with its own fallback, used for the tag text
     * color.
     */
    private int getTextParseColor(String colorStr) {
        int resultColor = Color.parseColor("#666666");
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                resultColor = Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultColor;
    }

    // 今日标签字体大小12sp，加粗
    // 招聘岗位字体大小15sp，加粗
    private SpannableStringBuilder getWorkNameSpannable(String workName) {
        // The prefix is exactly six characters (two spaces, two characters, two spaces), which is
        // why the first spans cover 0 to 6; the title gets two leading spaces of its own, so the
        // second spans cover 6 to 6 plus its padded length. For "Nurse" the padded title is 7 long
        // and the whole text 13: 0 to 6 is 12dp bold on the two-color background span, and 6 to 13
        // is 15dp bold.
        SpannableStringBuilder result = new SpannableStringBuilder();
        try {
            workName = "  " + workName;
            result.append("  今日  ").append(workName);
            result.setSpan(new AbsoluteSizeSpan(12, true), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            result.setSpan(new BackgroundSpanEmployment(0xFFFF9E00, 0xFFFFEFD6), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            result.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            result.setSpan(new AbsoluteSizeSpan(15, true), 6, 6 + workName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            result.setSpan(new StyleSpan(Typeface.BOLD), 6, 6 + workName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Receives the tapped item and the adapter position captured when its row was last bound.
     */
    public interface OnItemClickCallBack {
        void onClick(JobListItem clickItem, int position);
    }
}
