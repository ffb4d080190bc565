/*
 * Binds each credits-mall product to list_item_creditsmall, using position parity for two-column
 * spacing, a styled price line, the name and the first product image. convert runs for each item
 * in this order: click forwarding to onItemClickCallBack, margins chosen by position parity, a
 * price line built from pro_price and pro_money through isOverZero, the name, then the image
 * through ImageLoaderUtils. Every branch writes some value to its view, so a recycled row does not
 * keep the previous product's price, name or image. A null item skips the whole bind.
 */
package com.fenbevex.accountsmodule.creditsmall.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListItem;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;

public class CreditsMallAdapter extends BaseQuickAdapter<CreditsMallListItem, BaseViewHolder> {
    /**
     * Used for dp conversion, colors, drawables and image loading during every bind.
     */
    private Context usedContext;

    public CreditsMallAdapter(Context context) {
        super(R.layout.list_item_creditsmall);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreditsMallListItem item, int i) {
        if (item != null) {
            LinearLayout root = holder.findView(R.id.creditsMallRootLayout);
            // The lambda captures this bind's item and index; the callback field is read only when
            // a click happens.
            root.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item,i);
                }
            });

            LinearLayout contentLayout = holder.findView(R.id.contentLayout);
            // Fresh params on every bind replace the layout's own: full width, wrapped height, and
            // only the margin chosen below.
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Odd positions (right column) get a 5dp left margin and even positions (left column)
            // get a 5dp right margin, which gives a 10dp gap between the columns. For example,
            // position 3 gives 3 % 2 = 1, so it gets the left margin.
            int category = i % 2;
            if (category == 1) {  //相对屏幕左边为right
                contentLayoutParams.setMargins((int) DpAndPxUtils.dp2px(usedContext, 5), 0, 0, 0);
            } else if (category == 0) { //相对屏幕左边为left
                contentLayoutParams.setMargins(0, 0, (int) DpAndPxUtils.dp2px(usedContext, 5), 0);
            }
            contentLayout.setLayoutParams(contentLayoutParams);

            AppCompatTextView proPriceTextView = holder.findView(R.id.proPriceTextView);
            AppCompatImageView leftCreditsImageView = holder.findView(R.id.leftCreditsImageView);
            SpannableStringBuilder pricebuilder;
            try {
                // There are four cases. Positive points and money give "P 积分 +M 元". Points only
                // give "P 积分". Money only gives "M 元". Neither gives empty text. The credits icon
                // is visible only when points are positive.
                if (isOverZero(item.getPro_price())) {
                    leftCreditsImageView.setVisibility(View.VISIBLE);
                    pricebuilder = new SpannableStringBuilder();
                    if (isOverZero(item.getPro_money())) {
                        String integral = item.getPro_price();
                        String money = " +" + item.getPro_money();
                        // Span offsets rely on " 积分" being 3 chars and " 元" being 2, with money
                        // already holding its leading " +". For example, with points "100" and
                        // money "9.9", the text "100 积分 +9.9 元" gets these spans: 0–3 at 13dp bold
                        // orange, 3–6 at 11dp orange, 6–11 at 13dp bold red, and 11–13 at 11dp
                        // red.
                        pricebuilder.append(integral).append(" 积分").append(money).append(" 元");
                        // The second argument of AbsoluteSizeSpan set to true means the 13 and 11
                        // are dip units, not pixels.
                        pricebuilder.setSpan(new AbsoluteSizeSpan(13, true), 0, integral.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, integral.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), 0, integral.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new AbsoluteSizeSpan(11, true), integral.length(), integral.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), integral.length(), integral.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new AbsoluteSizeSpan(13, true), integral.length() + 3, integral.length() + 3 + money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new StyleSpan(Typeface.BOLD), integral.length() + 3, integral.length() + 3 + money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), integral.length() + 3, integral.length() + 3 + money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new AbsoluteSizeSpan(11, true), integral.length() + 3 + money.length(), integral.length() + 3 + money.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), integral.length() + 3 + money.length(), integral.length() + 3 + money.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        pricebuilder = new SpannableStringBuilder();
                        String integral = item.getPro_price();
                        pricebuilder.append(integral).append(" 积分");
                        //积分
                        pricebuilder.setSpan(new AbsoluteSizeSpan(13, true), 0, integral.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, integral.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), 0, integral.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new AbsoluteSizeSpan(11, true), integral.length(), integral.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), integral.length(), integral.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    proPriceTextView.setText(pricebuilder);
                } else {
                    // Hidden rather than made invisible, so the price text moves into the icon's
                    // space.
                    leftCreditsImageView.setVisibility(View.GONE);
                    if (isOverZero(item.getPro_money())) {
                        pricebuilder = new SpannableStringBuilder();
                        String money = item.getPro_money();
                        pricebuilder.append(money).append(" 元");
                        // For example, money "25" gives "25 元": 0–2 at 13dp bold red, then 2–4 at
                        // 11dp red.
                        pricebuilder.setSpan(new AbsoluteSizeSpan(13, true), 0, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), 0, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new AbsoluteSizeSpan(11, true), money.length(), money.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        pricebuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), money.length(), money.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        proPriceTextView.setText(pricebuilder);
                    } else {
                        // Clearing the text stops a recycled row from showing another product's
                        // price.
                        proPriceTextView.setText("");
                    }
                }
            } catch (Exception e) {
                // A failure while building the price is only printed. The name and image below are
                // still bound, but the price view may keep its earlier text.
                e.printStackTrace();
            }

            // Null or empty names are written as "" for the same recycling reason as the price.
            if (!TextUtils.isEmpty(item.getPro_name())) {
                holder.setText(R.id.proNameTextView, item.getPro_name());
            } else {
                holder.setText(R.id.proNameTextView, "");
            }

            AppCompatImageView proImagesImageView = holder.findView(R.id.proImagesImageView);
            // One options object serves both the URL load and the drawable fallback, with the same
            // white top-cornered shape as placeholder and error drawable.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top);
            // Only the first entry of pro_images is shown. A null list, an empty list or an empty
            // first URL loads the placeholder shape directly, so the view never keeps another
            // product's image.
            if (item.getPro_images() != null && item.getPro_images().size() > 0) {
                if (!TextUtils.isEmpty(item.getPro_images().get(0))) {
                    ImageLoaderUtils.loadImage(item.getPro_images().get(0), requestOptions, usedContext, proImagesImageView);
                } else {
                    ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top), requestOptions, usedContext, proImagesImageView);
                }
            } else {
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top), requestOptions, usedContext, proImagesImageView);
            }
        }
    }

    /**
     * Returns true only for a non-empty string that Float.parseFloat reads as greater than zero.
     * For example, "0.01" and "1e3" give true, while "0", "-5", "abc" and null give false.
     */
    private boolean isOverZero(String value) {
        boolean isoverzero = false;
        try {
            if (!TextUtils.isEmpty(value)) {
                if (Float.parseFloat(value) > 0) {
                    isoverzero = true;
                }
            }
        } catch (Exception e) {
        }
        return isoverzero;
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(CreditsMallListItem item, int position);
    }
}
