/*
 * Renders saved job entries into list_item_employment_collection rows with title, logo, status
 * badge, hospital, address, date and tags, plus a delete action. The delete action is visible only
 * for entries whose end-time status is "3". Every view is set or reset on each bind so that
 * recycled rows carry nothing over from earlier items. The host wires two independent callbacks,
 * one for row taps and one for delete taps. Each callback gets the item and the position captured
 * at bind time. Title spans, tag chips and colour fallbacks are built by the private helpers
 * below.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItem;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItemTag;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.span.BackgroundSpanEmployment;
import com.fenbevex.employmentmodule.R;

public class EmploymentCollectionAdapter extends BaseQuickAdapter<JobListItem, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Kept separate from the row callback, so the host can listen to deletes without handling row
     * taps, or the other way round.
     */
    private OnDeleteItemClickCallBack onDeleteItemClickCallBack;
    /**
     * Supplies image loading, resource lookups and dp conversion on each bind.
     */
    private Context usedContext;

    public EmploymentCollectionAdapter(Context context) {
        super(R.layout.list_item_employment_collection);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, JobListItem item, int position) {
        // A null entry leaves the recycled row exactly as its previous bind left it.
        if (item != null) {
            // 根布局
            LinearLayout employmentRootLayout = holder.findView(R.id.employmentRootLayout);
            // Both click lambdas read their callback field when tapped, so late registration
            // works; when a callback is null, its taps are dropped.
            employmentRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // 删除Text
            AppCompatTextView deleteTextView = holder.findView(R.id.deleteTextView);
            // The delete view has its own click listener, separate from the root layout's listener
            // that handles row taps.
            deleteTextView.setOnClickListener(v -> {
                if (onDeleteItemClickCallBack != null) {
                    onDeleteItemClickCallBack.onDeleteClick(item, position);
                }
            });

            // Only status "3" shows the delete text; null or any other status hides it with GONE,
            // which also resets rows recycled from a status-"3" entry.
            if ("3".equals(item.getEnd_time_status())) {
                deleteTextView.setVisibility(View.VISIBLE);
            } else {
                deleteTextView.setVisibility(View.GONE);
            }

            // 职位名称
            AppCompatTextView workNameTextView = holder.findView(R.id.workNameTextView);
            // Only the exact string "1" counts as today. In that branch the typeface is NORMAL,
            // since the spannable carries its own bold spans.
            if ("1".equals(item.getIs_today())) {
                workNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                if (!TextUtils.isEmpty(item.getWork_post())) {
                    // The built spannable is never empty once its appends have run, so the
                    // raw-title branch is only reached if it comes back empty.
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
            ShapeableImageView logoImageView = holder.findView(R.id.logoImageView);
            // A non-empty logo URL is loaded with centerCrop, showing the grey circle as
            // placeholder and error image. Without a URL the image view collapses.
            if (!TextUtils.isEmpty(item.getLogo())) {
                logoImageView.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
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
            // Badge colours follow the string status: "2" red drawable, "3" grey drawable, and "1"
            // or anything else, including null, the blue drawable. White text is applied in each
            // branch so every state is fully reset.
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
                // The suffix 发布 is concatenated straight onto the date string.
                holder.setText(R.id.workDateTextView, item.getWork_date() + "发布");
            } else {
                holder.setText(R.id.workDateTextView, "");
            }

            // 标签
            FlexboxLayout tagsFlexboxLayout = holder.findView(R.id.tagsFlexboxLayout);
            // Tags are rebuilt on every bind. A null or empty list hides the flexbox, and
            // otherwise the old chips are cleared first so they do not accumulate across reuses.
            if (item.getTags() != null && item.getTags().size() > 0) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 5dp right margin separates each chip from the next one in the wrapping row.
                layoutParams.setMargins(0, 0, (int) DpAndPxUtils.dp2px(usedContext, 5), 0);

                tagsFlexboxLayout.setVisibility(View.VISIBLE);
                tagsFlexboxLayout.removeAllViews();

                for (JobListItemTag listItemTag : item.getTags()) {
                    if (listItemTag != null) {

                        // Only non-null tags with non-empty text become chips. If every tag is
                        // skipped, the flexbox stays visible with no children.
                        if (!TextUtils.isEmpty(listItemTag.getText())) {
                            AppCompatTextView tagTextView = getTagTextView(listItemTag, listItemTag.getText(), usedContext);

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
     * Creates a 12dp centred chip with 9dp/3dp padding, coloured from the tag's text and
     * background strings. If the constructor throws, the result is null and the caller skips it. A
     * later exception returns the chip with only the styling applied before the failure.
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
     * Null, empty or unparsable input keeps #F2F2F2. Parsing failures from Color.parseColor are
     * caught and printed rather than propagated.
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
     * Defaults to #666666 and switches only when Color.parseColor accepts the non-empty string. A
     * bad value like "666" without the hash is caught, leaving the default.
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
     * The first six characters, "  今日  ", form the badge and get 12dip size, the custom background
     * span and bold. The padded title fills indexes 6 up to the end and gets 15dip bold. Example:
     * title "药师" makes workNameFormat four characters long, so the builder is 10 characters and
     * the title spans 6–10.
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

    public OnDeleteItemClickCallBack getOnDeleteItemClickCallBack() {
        return onDeleteItemClickCallBack;
    }

    public void setOnDeleteItemClickCallBack(OnDeleteItemClickCallBack onDeleteItemClickCallBack) {
        this.onDeleteItemClickCallBack = onDeleteItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(JobListItem item, int position);
    }

    /**
     * Fires from the delete text only, with the item and the position from its last bind.
     */
    public interface OnDeleteItemClickCallBack {
        void onDeleteClick(JobListItem item, int position);
    }
}
