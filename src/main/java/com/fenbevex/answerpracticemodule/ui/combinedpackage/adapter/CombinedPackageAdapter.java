/*
 * Binds CombinedPackageListResult.ListBean entries into list_item_combined_package rows. Each row
 * shows a cover image, a name, book and video markers, a bought label or a current and
 * struck-through original price, and a divider. convert wires five views of each row to the same
 * OnItemClickCallBack with the row's item and position, then sets each view from the bean's string
 * fields, where "1" means yes. isShowGroupName chooses whether the summary text built by
 * getShowValue uses the group name or a fixed label. The divider depends on the whole data list,
 * because getBottomLineVisibility compares the row's group name with the next row's.
 */
package com.fenbevex.answerpracticemodule.ui.combinedpackage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

import java.util.List;

public class CombinedPackageAdapter extends BaseQuickAdapter<CombinedPackageListResult.ListBean, BaseViewHolder> {
    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;

    /**
     * Read on each bind, so a change reaches rows already on screen only once they are bound
     * again.
     */
    public boolean isShowGroupName = true;

    public CombinedPackageAdapter(Context mContext,
                                  OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_combined_package);
        this.mContext = mContext;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public boolean isShowGroupName() {
        return isShowGroupName;
    }

    public void setShowGroupName(boolean showGroupName) {
        isShowGroupName = showGroupName;
    }


    /**
     * One RequestOptions shared by every row's image load. The transparent shape serves both as
     * placeholder and as error image, and the disk cache strategy is left to Glide's automatic
     * choice.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_view_transparent)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_view_transparent);

    @Override
    protected void convert(BaseViewHolder helper, CombinedPackageListResult.ListBean listItem, int position) {
        if (null != listItem) {

            // 条目点击
            LinearLayout innerItemLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.innerItemLayout);
            // The item layout, book and video markers, bought label and price layout all report
            // the same item and position, so the callback cannot tell which of them was tapped. A
            // null callback makes taps do nothing.
            innerItemLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(listItem, position);
                    }
                }
            });


            View hasBookView = helper.findView(com.fenbevex.answerpracticemodule.R.id.hasBookView);
            View hasVideoCourseView = helper.findView(com.fenbevex.answerpracticemodule.R.id.hasVideoCourseView);
            AppCompatTextView boughtTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.boughtTextView);
            LinearLayout priceLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.priceLayout);
            hasBookView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(listItem, position);
                    }
                }
            });
            hasVideoCourseView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(listItem, position);
                    }
                }
            });
            boughtTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(listItem, position);
                    }
                }
            });
            priceLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(listItem, position);
                    }
                }
            });


            try {
                // Only "1" shows the book marker; null or any other value hides it. The video
                // marker below follows the same rule with has_video.
                if ("1".equals(listItem.getHas_books())) {
                    hasBookView.setVisibility(View.VISIBLE);
                } else {
                    hasBookView.setVisibility(View.GONE);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                if ("1".equals(listItem.getHas_video())) {
                    hasVideoCourseView.setVisibility(View.VISIBLE);
                } else {
                    hasVideoCourseView.setVisibility(View.GONE);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // An unlocked value of "1" swaps the price layout for the bought label; every other
            // value, including null, shows the price instead.
            if ("1".equals(listItem.getUnlocked())) {
                // 已购买
                boughtTextView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            } else {
                // 去购买
                boughtTextView.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(listItem.getName())) {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.rollNameTextView, listItem.getName());
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.rollNameTextView, "");
            }

            // 现价
            if (!TextUtils.isEmpty(listItem.getPrice())) {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.priceTextView, listItem.getPrice());
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.priceTextView, "");
            }

            // 原价
            AppCompatTextView originalPriceTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.originalPriceTextView);
            // The original price gets "元" appended and a strike-through paint flag, so "99" shows
            // as a struck-out "99元". The current price above is shown exactly as given.
            if (!TextUtils.isEmpty(listItem.getOri_price())) {
                originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(com.fenbevex.answerpracticemodule.R.id.originalPriceTextView, listItem.getOri_price() + "元");
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.originalPriceTextView, "");
            }


            ShapeableImageView imageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.imageView);
            // With no image URL, the view is hidden and the transparent drawable is loaded into
            // it, which replaces any cover the recycled row still held.
            if (!TextUtils.isEmpty(listItem.getImage())) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(listItem.getImage(), options, mContext, imageView);
            } else {
                imageView.setVisibility(View.GONE);
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_view_transparent), options, mContext, imageView);
            }

            AppCompatTextView nameTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.nameTextView);
            // With group names on, the text is the group name plus the count: "A" and "10" give "A
            // (共10套)". With them off, a fixed label replaces the group name, and nothing is shown
            // without a total.
            if (isShowGroupName) {

                if (TextUtils.isEmpty(listItem.getGroupName()) && TextUtils.isEmpty(listItem.getTotal())) {
                    nameTextView.setText("");
                } else {
                    nameTextView.setText(getShowValue(listItem.getGroupName(), listItem.getTotal()));
                }
            } else {
                if (TextUtils.isEmpty(listItem.getTotal())) {
                    nameTextView.setText("");

                } else {
                    nameTextView.setText(getShowValue("精选试题", listItem.getTotal()));
                }
            }

            nameTextView.setVisibility(View.GONE);


            // The divider is hidden for a one-row list. Otherwise it follows
            // getBottomLineVisibility, and a false result hides it on any row, including the last.
            View bottomLineView = helper.findView(com.fenbevex.answerpracticemodule.R.id.bottomLineView);

            // 如果只有一个列表 隐藏底部灰色分割线
            if (getItemCount() == 1) {
                bottomLineView.setVisibility(View.GONE);
            } else {
                //最后一条显示，中间其他item判断
                // 分组名称和后一项的分组名称相同则显示在R.id.bottomLineView下
                // 分组名称和后一项的分组名称不相同则不显示R.id.bottomLineView
                boolean bottomLineVisibility = getBottomLineVisibility(getData(), position, listItem.getGroupName());
                // For groups A, A, B, row 0 sees next group A and shows the line, and row 1 sees
                // next group B and hides it. Row 2 is last and shows it, because the lookup past
                // the end falls into the catch and returns true.
                if (bottomLineVisibility) {
                    bottomLineView.setVisibility(View.VISIBLE);
                } else {
                    if (position == (getItemCount() - 1)) {
                        bottomLineView.setVisibility(View.GONE);
                    } else {
                        bottomLineView.setVisibility(View.GONE);
                    }
                }
            }


        }
    }

    /**
     * Returns false only when this row has a non-empty group name that differs from the next
     * row's. An empty group name, a matching next name, or no next row (its index error is caught)
     * all return true.
     */
    private boolean getBottomLineVisibility(List<CombinedPackageListResult.ListBean> data, int position, String groupName) {
        boolean visibility = true;
        try {
            CombinedPackageListResult.ListBean nextItem = data.get((position + 1));
            // 分组名称和后一项的分组名称相同则显示在R.id.bottomLineView下
            if (!TextUtils.isEmpty(groupName) && !TextUtils.equals(groupName, nextItem.getGroupName())) {
                visibility = false;
            }
        } catch (Exception exception) {
        }
        return visibility;
    }

    private boolean getInitialVisibility(List<CombinedPackageListResult.ListBean> data, int position, String groupName) {
        boolean visibility = true;
        try {
            CombinedPackageListResult.ListBean previousItem = data.get((position - 1));
            // 分组名称和前一项的分组名称相同则不显示
            if (!TextUtils.isEmpty(groupName) && TextUtils.equals(groupName, previousItem.getGroupName())) {
                visibility = false;
            }
        } catch (Exception exception) {
        }
        return visibility;
    }


    /**
     * Builds the summary text from firstMsg, followed by " (共N套)" when secondMsg exists; with
     * neither part, the builder stays empty. AbsoluteSizeSpan's true flag means the sizes are in
     * dip.
     */
    private SpannableStringBuilder getShowValue(String firstMsg, String secondMsg) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String secondString = "";
        if (!TextUtils.isEmpty(firstMsg)) {
            spannableStringBuilder.append(firstMsg);
        }
        if (!TextUtils.isEmpty(secondMsg)) {
            secondString = " (共" + secondMsg + "套)";
            spannableStringBuilder.append(secondString);
        }

        // With both parts, firstMsg gets 15dp bold and the count part 12dp, both in the same
        // colour. For "A" and "10", the spans cover 0–1 and 1–8 of "A (共10套)", whose suffix is 7
        // characters.
        if (!TextUtils.isEmpty(firstMsg) && !TextUtils.isEmpty(secondMsg)) {

            // The span ends use firstMsg.length() and secondString.length(), which match the text
            // because secondString is exactly what was appended.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, firstMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置字体大小
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, firstMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, firstMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), firstMsg.length(), (firstMsg.length() + secondString.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置字体大小
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), firstMsg.length(), (firstMsg.length() + secondString.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        } else if (!TextUtils.isEmpty(firstMsg)) {
            // 标题
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, firstMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置字体大小
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, firstMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, firstMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(secondMsg)) {
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 0, secondString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //设置字体大小
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, secondString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableStringBuilder;
    }

    /**
     * Receives the bound item and its position from any of the five clickable views of a row.
     */
    public interface OnItemClickCallBack {
        public void onClick(CombinedPackageListResult.ListBean item, int position);
    }

}
