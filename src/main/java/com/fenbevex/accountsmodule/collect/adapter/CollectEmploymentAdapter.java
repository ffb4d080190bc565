/*
 * Binds each JobListItem to one row of list_item_collect_employment in a BaseQuickAdapter list,
 * filling the title, logo, end-time badge, employer, address, publish date and a wrap-around row
 * of colored tag chips. convert() runs for every bind of a possibly recycled holder, so each
 * branch sets every view it touches, including empty text, hidden views and a cleared tag
 * container. The end_time_status string drives both the badge background and whether the delete
 * action is shown. Row and delete taps are forwarded to the two optional callbacks together with
 * the bean and its bind position.
 */
package com.fenbevex.accountsmodule.collect.adapter;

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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItem;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItemTag;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.span.BackgroundSpanEmployment;

/**
 * Item clicks are exposed only through the two callback interfaces below, and a callback that is
 * left null makes the matching tap do nothing.
 */
public class CollectEmploymentAdapter extends BaseQuickAdapter<JobListItem, BaseViewHolder> {

    /**
     * Held for image loading, color and drawable lookup, dp-to-px conversion and building the tag
     * views, so it must be a Context that can inflate and theme views.
     */
    private Context usedContext;
    /**
     * Both callbacks may be set or replaced at any time, because the listeners read these fields
     * when the tap happens, not when the row is bound.
     */
    private OnItemClickCallBack onItemClickCallBack;
    private OnDeleteItemClickCallBack onDeleteItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public OnDeleteItemClickCallBack getOnDeleteItemClickCallBack() {
        return onDeleteItemClickCallBack;
    }

    public void setOnDeleteItemClickCallBack(OnDeleteItemClickCallBack onDeleteItemClickCallBack) {
        this.onDeleteItemClickCallBack = onDeleteItemClickCallBack;
    }

    /**
     * The row layout is fixed here, and the caller supplies the Context used by every bind.
     */
    public CollectEmploymentAdapter(Context context) {
        super(R.layout.list_item_collect_employment);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobListItem bean, int position) {
        // A null bean returns without touching the holder, so a recycled row keeps whatever the
        // previous bind showed.
        if (bean != null) {
            LinearLayout rootLayout = baseViewHolder.findView(R.id.employmentRootLayout);
            // The lambda captures this bind's bean and position, so the callback receives the
            // values from the most recent bind of this holder.
            rootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(bean, position);
                }
            });
            AppCompatTextView deleteTextView = baseViewHolder.findView(R.id.deleteTextView);
            deleteTextView.setOnClickListener(v -> {
                if (onDeleteItemClickCallBack != null) {
                    onDeleteItemClickCallBack.onDeleteClick(bean, position);
                }
            });
            // Only status "3" shows the delete action, and the same status gives the gray badge
            // further down.
            if ("3".equals(bean.getEnd_time_status())) {
                deleteTextView.setVisibility(View.VISIBLE);
            } else {
                deleteTextView.setVisibility(View.GONE);
            }
            AppCompatTextView workNameTextView = baseViewHolder.findView(R.id.workNameTextView);
            // For "today" items the typeface stays normal because the spannable applies its own
            // bold spans, while other items get a plain bold title in the else branch.
            if ("1".equals(bean.getIs_today())) {
                workNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (!TextUtils.isEmpty(bean.getWork_post())) {
                    // The spannable prefixes the title with the today label, and the raw title is
                    // the fallback when the builder comes back empty.
                    if (!TextUtils.isEmpty(getWorkNameSpannable(bean.getWork_post()))) {
                        workNameTextView.setText(getWorkNameSpannable(bean.getWork_post()));
                    } else {
                        workNameTextView.setText(bean.getWork_post());
                    }
                } else {
                    workNameTextView.setText("");
                }
            } else {
                workNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (!TextUtils.isEmpty(bean.getWork_post())) {
                    workNameTextView.setText(bean.getWork_post());
                } else {
                    workNameTextView.setText("");
                }
            }
            // The logo is hidden when the URL is empty, and otherwise it loads centered inside the
            // view with a gray circle used as both placeholder and error image.
            AppCompatImageView logoImageView = baseViewHolder.findView(R.id.logoImageView);
            if (!TextUtils.isEmpty(bean.getLogo())) {
                logoImageView.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions()
                        .centerInside()
                        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(com.fenbevex.baseresmodule.R.drawable.shape_circle_dddddd_40);
                ImageLoaderUtils.loadImage(bean.getLogo(), requestOptions, usedContext, logoImageView);
            } else {
                logoImageView.setVisibility(View.GONE);
            }
            // Text is always written, even as "", so that a recycled holder never shows the
            // previous item's value.
            if (!TextUtils.isEmpty(bean.getEnd_time_ch())) {
                baseViewHolder.setText(R.id.endTimeTextView, bean.getEnd_time_ch());
            } else {
                baseViewHolder.setText(R.id.endTimeTextView, "");
            }
            AppCompatTextView endTimeTextView = baseViewHolder.findView(R.id.endTimeTextView);
            // Statuses "1" and any unknown value share the blue badge, "2" is red and "3" is gray,
            // and the text stays white in every case.
            if ("1".equals(bean.getEnd_time_status())) {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_blue478eff));
            } else if ("2".equals(bean.getEnd_time_status())) {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_redff4b4d));
            } else if ("3".equals(bean.getEnd_time_status())) {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_graycccccc));
            } else {
                endTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                endTimeTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left10_blue478eff));
            }
            if (!TextUtils.isEmpty(bean.getWork_hospital())) {
                baseViewHolder.setText(R.id.workHospitalTextView, bean.getWork_hospital());
            } else {
                baseViewHolder.setText(R.id.workHospitalTextView, "");
            }
            if (!TextUtils.isEmpty(bean.getWork_address())) {
                baseViewHolder.setText(R.id.workAddressTextView, bean.getWork_address());
            } else {
                baseViewHolder.setText(R.id.workAddressTextView, "");
            }
            if (!TextUtils.isEmpty(bean.getWork_date())) {
                // The date gets the 发布 suffix appended, for example "05-01" becomes "05-01发布".
                baseViewHolder.setText(R.id.workDateTextView, bean.getWork_date() + "发布");
            } else {
                baseViewHolder.setText(R.id.workDateTextView, "");
            }
            FlexboxLayout tagsFlexboxLayout = baseViewHolder.findView(R.id.tagsFlexboxLayout);
            // A null or empty tag list hides the container without clearing it, which is harmless
            // because hidden children are not drawn.
            if (bean.getTags() != null && bean.getTags().size() > 0) {
                // One params object with a 5dp right margin spaces every chip added in this bind.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, (int) DpAndPxUtils.dp2px(usedContext, 5), 0);
                tagsFlexboxLayout.setVisibility(View.VISIBLE);
                // The old chips must be removed first, or a recycled holder would add this item's
                // tags after the previous item's tags.
                tagsFlexboxLayout.removeAllViews();
                for (JobListItemTag tag : bean.getTags()) {
                    // Null tags and tags with empty text are skipped, so the container may end up
                    // visible but empty.
                    if (tag != null && !TextUtils.isEmpty(tag.getText())) {
                        AppCompatTextView appCompatTextView = getTagTextView(tag, tag.getText(), usedContext);
                        // getTagTextView returns null only when building the view threw, and such
                        // a tag is left out.
                        if (appCompatTextView != null) {
                            tagsFlexboxLayout.addView(appCompatTextView, layoutParams);
                        }
                    }
                }
            } else {
                tagsFlexboxLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a 12sp centered chip with 9dp horizontal and 3dp vertical padding, with text and fill
     * colors parsed from the tag. Any exception is printed, and the method then returns null, or
     * the partly configured view if it was created before the failure.
     */
    private AppCompatTextView getTagTextView(JobListItemTag tag, String str, Context context) {
        AppCompatTextView appCompatTextView = null;
        try {
            appCompatTextView = new AppCompatTextView(context);
            appCompatTextView.setText(str);
            appCompatTextView.setTextColor(getTextParseColor(tag.getColor()));
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            appCompatTextView.setGravity(Gravity.CENTER);
            appCompatTextView.setIncludeFontPadding(false);
            appCompatTextView.setPadding((int) DpAndPxUtils.dp2px(context, 9),
                    (int) DpAndPxUtils.dp2px(context, 3),
                    (int) DpAndPxUtils.dp2px(context, 9),
                    (int) DpAndPxUtils.dp2px(context, 3));
            // A ColorDrawable gives a flat rectangular fill with no rounded corners.
            appCompatTextView.setBackground(new ColorDrawable(getBackgroundParseColor(tag.getBackground())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appCompatTextView;
    }

    /**
     * Empty or null input keeps the #F2F2F2 default, and an unparseable string makes
     * Color.parseColor throw, which is caught so the default is still returned.
     */
    private int getBackgroundParseColor(String str) {
        int backgroundColor = Color.parseColor("#F2F2F2");
        try {
            if (!TextUtils.isEmpty(str)) {
                backgroundColor = Color.parseColor(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backgroundColor;
    }

    /**
     * Works like getBackgroundParseColor with a #666666 default, so a bad tag color never breaks
     * the row.
     */
    private int getTextParseColor(String str) {
        int textColor = Color.parseColor("#666666");
        try {
            if (!TextUtils.isEmpty(str)) {
                textColor = Color.parseColor(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textColor;
    }

    /**
     * The result is the six-character label "  今日  " followed by two spaces and the title, for
     * example with "Nurse" the text is 13 characters and the title spans cover 6 to 13. The span
     * ends are computed from changeKeyWord, so they always match the appended length.
     */
    private SpannableStringBuilder getWorkNameSpannable(String str) {
        SpannableStringBuilder keywordIconSpanText = new SpannableStringBuilder();
        try {
            String changeKeyWord = "  " + str;
            keywordIconSpanText.append("  今日  ").append(changeKeyWord);
            // Indices 0 to 6 cover exactly the label with its padding spaces, and it gets a 12dp
            // size, a custom two-color background span and bold.
            keywordIconSpanText.setSpan(new AbsoluteSizeSpan(12, true), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            keywordIconSpanText.setSpan(new BackgroundSpanEmployment(0xFFFF9E00, 0xFFFFEFD6), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            keywordIconSpanText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The title part, from 6 to the end, is drawn at 15dp and bold, making it larger than
            // the label.
            keywordIconSpanText.setSpan(new AbsoluteSizeSpan(15, true), 6, changeKeyWord.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            keywordIconSpanText.setSpan(new StyleSpan(Typeface.BOLD), 6, changeKeyWord.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keywordIconSpanText;
    }

    /**
     * Called when the whole row is tapped.
     */
    public interface OnItemClickCallBack {
        void onClick(JobListItem bean, int position);
    }

    /**
     * Called from the delete action, which is visible only for status "3".
     */
    public interface OnDeleteItemClickCallBack {
        void onDeleteClick(JobListItem bean, int position);
    }

}
