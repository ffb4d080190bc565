/*
 * Renders job entries into list_item_employment rows: title, optional logo, an end-time badge
 * coloured by status, hospital, address, publish date and a wrapping row of tags styled from the
 * data. convert sets or resets every view on each bind, because rows are recycled and would
 * otherwise show stale values. Entries flagged as today get a spannable title from
 * getWorkNameSpannable. Tags are built by getTagTextView, whose colours come from two parse
 * helpers that fall back to fixed defaults. Taps on the row reach the single OnItemClickCallBack
 * the host sets.
 */
package com.fenbevex.employmentmodule.adapter;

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

public class EmploymentAdapter extends BaseQuickAdapter<JobListItem, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Used on every bind for image loading, colour and drawable lookups and dp-to-px conversion.
     */
    private Context usedContext;

    public EmploymentAdapter(Context context) {
        super(R.layout.list_item_employment);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, JobListItem item, int position) {
        // A null entry skips binding entirely, so the row keeps whatever the previous bind left in
        // it.
        if (item != null) {
            // 根布局
            LinearLayout employmentRootLayout = holder.findView(R.id.employmentRootLayout);
            // The callback is read when the tap happens, so it can be set or replaced after
            // binding; when it is null, taps are ignored.
            employmentRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // 职位名称
            AppCompatTextView workNameTextView = holder.findView(R.id.workNameTextView);
            // The flag is compared as the string "1"; null or any other value takes the bold
            // plain-text branch. The view's typeface is NORMAL here because bold comes from
            // StyleSpans inside the spannable.
            if ("1".equals(item.getIs_today())) {
                workNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                if (!TextUtils.isEmpty(item.getWork_post())) {
                    // Once built, the spannable always holds at least the six-character badge, so
                    // the plain-text branch runs only if it comes back empty.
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

            // 医院LOGO
            AppCompatImageView logoImageView = holder.findView(R.id.logoImageView);
            // The logo shows only for a non-empty URL, with the grey circle drawable used both
            // while loading and on error. An empty URL sets GONE so the view takes no space.
            if (!TextUtils.isEmpty(item.getLogo())) {
                logoImageView.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerInside()
                        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40);
                ImageLoaderUtils.loadImage(item.getLogo(), options, usedContext, logoImageView);
            } else {
                logoImageView.setVisibility(View.GONE);
            }

            // 是否结束时间
            if (!TextUtils.isEmpty(item.getEnd_time_ch())) {
                holder.setText(R.id.endTimeTextView, item.getEnd_time_ch());
            } else {
                holder.setText(R.id.endTimeTextView, "");
            }

            AppCompatTextView endTimeTextView = holder.findView(R.id.endTimeTextView);
            // Status is matched as a string: "1" and any other value, including null, use the blue
            // drawable, "2" the red one and "3" the grey one. The text stays white in every
            // branch. Setting both properties in every branch keeps a recycled row from showing
            // the previous item's badge.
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

            // 医院名
            if (!TextUtils.isEmpty(item.getWork_hospital())) {
                holder.setText(R.id.workHospitalTextView, item.getWork_hospital());
            } else {
                holder.setText(R.id.workHospitalTextView, "");
            }

            // 医院地址
            if (!TextUtils.isEmpty(item.getWork_address())) {
                holder.setText(R.id.workAddressTextView, item.getWork_address());
            } else {
                holder.setText(R.id.workAddressTextView, "");
            }

            // 发布日期
            if (!TextUtils.isEmpty(item.getWork_date())) {
                // The suffix 发布 is appended directly to the date text with no separator.
                holder.setText(R.id.workDateTextView, item.getWork_date() + "发布");
            } else {
                holder.setText(R.id.workDateTextView, "");
            }

            // 标签
            FlexboxLayout tagsFlexboxLayout = holder.findView(R.id.tagsFlexboxLayout);
            // A null or empty tag list hides the whole flexbox.
            if (item.getTags() != null && item.getTags().size() > 0) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each tag gets a 5dp right margin to space it from the next chip in the wrapping
                // row.
                layoutParams.setMargins(0, 0, (int) DpAndPxUtils.dp2px(usedContext, 5), 0);

                tagsFlexboxLayout.setVisibility(View.VISIBLE);
                // The old children are removed first because the holder is reused; without this,
                // tags from earlier binds would pile up.
                tagsFlexboxLayout.removeAllViews();

                for (JobListItemTag listItemTag : item.getTags()) {
                    // Null tags and tags with empty text are skipped, so a list made only of such
                    // tags leaves a visible but empty flexbox.
                    if (listItemTag != null) {

                        if (!TextUtils.isEmpty(listItemTag.getText())) {
                            AppCompatTextView tagTextView = getTagTextView(listItemTag, listItemTag.getText(), usedContext);

                            // getTagTextView returns null only when creating the view itself
                            // failed, and such a tag is dropped.
                            if (tagTextView != null) {
                                tagsFlexboxLayout.addView(tagTextView, layoutParams);
                            }
                        }
                    }
                }
            } else {
                tagsFlexboxLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one tag chip: 12dp centred text without font padding, 9dp horizontal and 3dp vertical
     * padding, on a flat background colour. Both colours come from the tag's own strings through
     * the parse helpers. Any exception is printed and whatever view exists is returned, so a
     * failure after construction gives a partly styled chip rather than null.
     */
    private AppCompatTextView getTagTextView(JobListItemTag listItemTag, String keyword, Context context) {
        AppCompatTextView textView = null;
        try {
            textView = new AppCompatTextView(context);
            textView.setText(keyword);
            textView.setTextColor(getTextParseColor(listItemTag.getColor()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            textView.setPadding((int) DpAndPxUtils.dp2px(context, 9),
                    (int) DpAndPxUtils.dp2px(context, 3),
                    (int) DpAndPxUtils.dp2px(context, 9),
                    (int) DpAndPxUtils.dp2px(context, 3));
            textView.setBackground(new ColorDrawable(getBackgroundParseColor(listItemTag.getBackground())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textView;
    }

    /**
     * Starts from light grey #F2F2F2 and replaces it only when the string is non-empty and
     * Color.parseColor accepts it, such as #RRGGBB or #AARRGGBB. A malformed value such as
     * "F2F2F2" without the hash throws, the exception is caught and printed, and the default
     * stays.
     */
    private int getBackgroundParseColor(String dataColor) {
        int colourResId = Color.parseColor("#F2F2F2");
        try {
            if (!TextUtils.isEmpty(dataColor)) {
                colourResId = Color.parseColor(dataColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colourResId;
    }

    /**
     * Uses the same fallback scheme as the background helper, with #666666 as the result for null,
     * empty or unparsable input.
     */
    private int getTextParseColor(String color) {
        int colourResId = Color.parseColor("#666666");
        try {
            if (!TextUtils.isEmpty(color)) {
                colourResId = Color.parseColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colourResId;
    }

    /**
     * Builds "  今日  " followed by two spaces and the title. The badge is exactly six characters
     * (two spaces, 今, 日, two spaces), so range 0–6 gets 12dip size, the custom background span and
     * bold. The title range runs from 6 to workNameFormat.length() + 6, which equals the builder's
     * total length, and gets 15dip bold. Example: title "护士" gives a four-character
     * workNameFormat, a total length of 10 and a title span of 6–10.
     */
    private SpannableStringBuilder getWorkNameSpannable(String workName) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            String workNameFormat = "  " + workName;
            builder.append("  今日  ").append(workNameFormat);
            builder.setSpan(new AbsoluteSizeSpan(12, true), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new BackgroundSpanEmployment(0xFFFF9E00, 0xFFFFEFD6), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(15, true), 6, workNameFormat.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 6, workNameFormat.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Receives the bound item and the position captured when the row was last bound.
     */
    public interface OnItemClickCallBack {
        void onClick(JobListItem item, int position);
    }
}
