/*
 * Binds each paid order in a list to the row layout list_item_orderlist, one row per
 * PayDataOrderListItem. On each bind, convert picks a book or credits sub-layout, fills in the
 * name, quantity, images, shipping status and payment text, and attaches click listeners. The
 * listeners forward taps to the OnItemClickCallBack stored in a field. Because each listener reads
 * that field only when tapped, the callback can be set before or after rows are bound, and a null
 * callback makes taps do nothing. Every monetary check goes through isOverZero, which turns the
 * server's string amounts into a yes/no "greater than zero".
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;

/**
 * Each row is built from a recycled view holder, so every branch below sets both the shown and the
 * hidden state of a view. Otherwise a value left over from a previous item would survive into the
 * next row.
 */
public class OrderListPayAdapter extends BaseQuickAdapter<PayDataOrderListItem, BaseViewHolder> {
    /**
     * Read at tap time by every row listener; while it is null, taps on a row, the logistics
     * button or the receive button are ignored.
     */
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Used both as the image loader's context and to resolve color resources for the status text
     * and the payment spans.
     */
    private Context usedContext;

    /**
     * The layout id passed to super is inflated for every row; all view ids looked up in convert
     * must exist in that layout.
     */
    public OrderListPayAdapter(Context usedContext) {
        super(R.layout.list_item_orderlist);
        this.usedContext = usedContext;
    }

    /**
     * Runs for every bind, including rebinds of recycled rows. When item is null nothing is
     * touched, so the row keeps whatever its previous item left in it.
     */
    @Override
    protected void convert(BaseViewHolder holder, PayDataOrderListItem item, int position) {
        if (item != null) {
            // Fetched up front because their visibility depends on is_codebuy, which is decided
            // further down.
            LinearLayout bookPriceLayout = (LinearLayout) holder.findView(R.id.bookPriceLayout);
            AppCompatTextView assistantCodeExchangeTextView = (AppCompatTextView) holder.findView(R.id.assistantCodeExchangeTextView);

            LinearLayout orderListLayout = (LinearLayout) holder.findView(R.id.orderListLayout);
            // A fresh listener replaces the old one on each bind, so it captures this item and
            // this bind's position rather than those of the row's previous item.
            orderListLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.openOrderDetails(item, position);
                    }
                }
            });

            LinearLayout bookOrderLayout = (LinearLayout) holder.findView(R.id.bookOrderLayout);
            LinearLayout creditsOrderLayout = (LinearLayout) holder.findView(R.id.creditsOrderLayout);
            // Comparing with the literal first makes a null is_books fall into the credits branch
            // instead of throwing; only the exact string "1" selects the book layout.
            if ("1".equals(item.getIs_books())) {
                bookOrderLayout.setVisibility(View.VISIBLE);
                creditsOrderLayout.setVisibility(View.GONE);
            } else {
                bookOrderLayout.setVisibility(View.GONE);
                creditsOrderLayout.setVisibility(View.VISIBLE);
            }

            // Both name views are written regardless of which sub-layout is visible, so switching
            // layouts on a later bind never exposes stale text.
            if (!TextUtils.isEmpty(item.getGoods_name())) {
                holder.setText(R.id.bookNameTextView, item.getGoods_name());
                holder.setText(R.id.goodsNameTextView, item.getGoods_name());
            } else {
                holder.setText(R.id.bookNameTextView, "");
                holder.setText(R.id.goodsNameTextView, "");
            }

            // Shows the quantity with a label prefix, e.g. "2" becomes "数量：2"; an empty or null
            // count clears the view.
            if (!TextUtils.isEmpty(item.getGoods_num())) {
                holder.setText(R.id.goodsNumTextView, "数量：" + item.getGoods_num());
            } else {
                holder.setText(R.id.goodsNumTextView, "");
            }

            // One options object serves both image loads: the same rounded gray drawable is used
            // while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2);

            AppCompatImageView bookCoverImageView = (AppCompatImageView) holder.findView(R.id.bookCoverImageView);
            // Both images are loaded even though only one of the two sub-layouts is visible for
            // this item.
            ImageLoaderUtils.loadImage(item.getGoods_union_icon(), options, usedContext, bookCoverImageView);

            ShapeableImageView goodsImageView = (ShapeableImageView) holder.findView(R.id.goodsImageView);
            ImageLoaderUtils.loadImage(item.getGoods_image(), options, usedContext, goodsImageView);


            AppCompatTextView bookStatusTextView = (AppCompatTextView) holder.findView(R.id.bookStatusTextView);
            AppCompatTextView statusTextView = (AppCompatTextView) holder.findView(R.id.statusTextView);
            LinearLayout bookConfirmLayout = (LinearLayout) holder.findView(R.id.bookConfirmLayout);
            LinearLayout confirmLayout = (LinearLayout) holder.findView(R.id.confirmLayout);
            // When is_codebuy is "1", the price block is replaced by the exchange-code text; any
            // other value, including null, shows the price block.
            if ("1".equals(item.getIs_codebuy())) {
                assistantCodeExchangeTextView.setVisibility(View.VISIBLE);
                bookPriceLayout.setVisibility(View.GONE);
            } else {
                assistantCodeExchangeTextView.setVisibility(View.GONE);
                bookPriceLayout.setVisibility(View.VISIBLE);
            }

            AppCompatTextView payTypeTextView = (AppCompatTextView) holder.findView(R.id.payTypeTextView);
            // Both labels are first made visible, then possibly hidden again by the amount check
            // below. This resets whatever state the recycled row had.
            payTypeTextView.setVisibility(View.VISIBLE);
            AppCompatTextView bookPriceUnitTextView = (AppCompatTextView) holder.findView(R.id.bookPriceUnitTextView);
            bookPriceUnitTextView.setVisibility(View.VISIBLE);

            //1是套餐支付
            if ("1".equals(item.getSource_union())) {
                holder.setText(R.id.payTypeTextView, "套餐共支付");
            } else {
                holder.setText(R.id.payTypeTextView, "已支付");
            }

            // The cash amount is shown only when ex_pay_money parses to a number above zero. For
            // example "12.5" fills bookPriceTextView, while "0", "0.00", "abc" or null clear it
            // and hide both the pay label and the unit.
            if (isOverZero(item.getEx_pay_money())) {
                if (!TextUtils.isEmpty(item.getEx_pay_money())) {
                    holder.setText(R.id.bookPriceTextView, item.getEx_pay_money());
                    payTypeTextView.setVisibility(View.VISIBLE);
                    bookPriceUnitTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.bookPriceTextView, "");
                    payTypeTextView.setVisibility(View.GONE);
                    bookPriceUnitTextView.setVisibility(View.GONE);
                }
            } else {
                holder.setText(R.id.bookPriceTextView, "");
                payTypeTextView.setVisibility(View.GONE);
                bookPriceUnitTextView.setVisibility(View.GONE);
            }

            // Statuses "1" and "2" are the only ones that show the two confirm layouts; every
            // other value, null included, hides them.
            if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
                bookConfirmLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.VISIBLE);
            } else {
                bookConfirmLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.GONE);
            }

            // Maps the status string to the same label and color in both sub-layouts. "1" and "2"
            // render identically. An unknown value clears the text and resets the color to the
            // default dark gray, so a recycled row cannot keep a previous item's color.
            if ("0".equals(item.getStatus())) {
                bookStatusTextView.setText("未发货");
                bookStatusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                statusTextView.setText("未发货");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
            } else if ("1".equals(item.getStatus())) {
                bookStatusTextView.setText("已发货");
                bookStatusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                statusTextView.setText("已发货");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
            } else if ("2".equals(item.getStatus())) {
                bookStatusTextView.setText("已发货");
                bookStatusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                statusTextView.setText("已发货");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
            } else if ("3".equals(item.getStatus())) {
                bookStatusTextView.setText("交易成功");
                bookStatusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour1AC185));
                statusTextView.setText("交易成功");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour1AC185));
            } else if ("4".equals(item.getStatus())) {
                bookStatusTextView.setText("已退款");
                bookStatusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                statusTextView.setText("已退款");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
            } else {
                bookStatusTextView.setText("");
                bookStatusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                statusTextView.setText("");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
            }

            AppCompatTextView bookLogisticsInfoTextView = (AppCompatTextView) holder.findView(R.id.bookLogisticsInfoTextView);
            AppCompatTextView bookReceiveTextView = (AppCompatTextView) holder.findView(R.id.bookReceiveTextView);
            // The book layout and the credits layout each have their own logistics and receive
            // buttons. Both pairs route to the same two callback methods with this bind's item and
            // position.
            bookLogisticsInfoTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.openLogisticsInfo(item, position);
                    }
                }
            });

            bookReceiveTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.receiveGoods(item, position);
                    }
                }
            });

            AppCompatTextView logisticsInfoTextView = (AppCompatTextView) holder.findView(R.id.logisticsInfoTextView);
            AppCompatTextView receiveTextView = (AppCompatTextView) holder.findView(R.id.receiveTextView);

            logisticsInfoTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.openLogisticsInfo(item, position);
                    }
                }
            });

            receiveTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.receiveGoods(item, position);
                    }
                }
            });

            AppCompatTextView payMoneyTextView = (AppCompatTextView) holder.findView(R.id.payMoneyTextView);
            AppCompatImageView leftCreditsImageView = (AppCompatImageView) holder.findView(R.id.leftCreditsImageView);
            // Span building is wrapped so that a failure is only printed. payMoneyTextView then
            // keeps whatever text it already held, and that text still decides payedTextView's
            // visibility below.
            try {
                // A positive pay_money means credits were spent: the credits icon is shown and the
                // credits amount leads the text.
                if (isOverZero(item.getPay_money())) {
                    leftCreditsImageView.setVisibility(View.VISIBLE);

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    if (isOverZero(item.getEx_pay_money())) {
                        String creditsStr = item.getPay_money();
                        String rmbStr = "  +" + item.getEx_pay_money();
                        // Span offsets follow this exact layout. The unit " 积分" is 3 chars and "
                        // 元" is 2 chars. For creditsStr "100" and rmbStr "  +5.5" (6 chars), the
                        // text is "100 积分  +5.5 元", giving credits 0–3, credit unit 3–6, cash 6–12
                        // and cash unit 12–14. Changing either unit string means changing the +3
                        // and +2 offsets.
                        builder.append(creditsStr).append(" 积分").append(rmbStr).append(" 元");

                        //设置字体大小
                        //积分
                        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, creditsStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Size spans use dip units (the true flag), and each number is bold while
                        // its unit stays at the smaller regular size.
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, creditsStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), 0, creditsStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //积分单位
                        builder.setSpan(new AbsoluteSizeSpan(12, true), creditsStr.length(), creditsStr.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), creditsStr.length(), creditsStr.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //人民币
                        builder.setSpan(new AbsoluteSizeSpan(15, true), creditsStr.length() + 3, creditsStr.length() + 3 + rmbStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), creditsStr.length() + 3, creditsStr.length() + 3 + rmbStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), creditsStr.length() + 3, creditsStr.length() + 3 + rmbStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //元
                        builder.setSpan(new AbsoluteSizeSpan(12, true), creditsStr.length() + 3 + rmbStr.length(), creditsStr.length() + 3 + rmbStr.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), creditsStr.length() + 3 + rmbStr.length(), creditsStr.length() + 3 + rmbStr.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        // Credits only, with no positive cash part. For "100" the text is "100
                        // 积分", with the number at 0–3 and the unit at 3–6.
                        String creditsStr = item.getPay_money();
                        builder.append(creditsStr).append(" 积分");

                        //设置字体大小
                        //积分
                        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, creditsStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, creditsStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), 0, creditsStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //积分单位
                        builder.setSpan(new AbsoluteSizeSpan(12, true), creditsStr.length(), creditsStr.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00)), creditsStr.length(), creditsStr.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    payMoneyTextView.setText(builder);
                } else {
                    // Without credits, the credits icon is hidden and only a cash amount, if any,
                    // is shown.
                    leftCreditsImageView.setVisibility(View.GONE);

                    if (isOverZero(item.getEx_pay_money())) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // For rmbStr "20" the text is "20 元", with spans 0–2 for the amount in
                        // bold red and 2–4 for the smaller unit.
                        String rmbStr = item.getEx_pay_money();
                        builder.append(rmbStr).append(" 元");
                        //人民币
                        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, rmbStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, rmbStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), 0, rmbStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //元
                        builder.setSpan(new AbsoluteSizeSpan(12, true), rmbStr.length(), rmbStr.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D)), rmbStr.length(), rmbStr.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        payMoneyTextView.setText(builder);
                    } else {
                        // Neither amount is above zero, so the text is cleared, which also makes
                        // payedTextView invisible below.
                        payMoneyTextView.setText("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppCompatTextView payedTextView = (AppCompatTextView) holder.findView(R.id.payedTextView);
            // Depends on the payment text set just above, so this must stay after that block.
            // INVISIBLE rather than GONE keeps the label's space in the row.
            if (!TextUtils.isEmpty(payMoneyTextView.getText().toString())) {
                payedTextView.setVisibility(View.VISIBLE);
            } else {
                payedTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns true only for a non-empty string that parses as a float above zero. For example
     * "0.01" gives true, while "0", "-3", "abc", "" and null give false, since a parse error is
     * swallowed and the initial false is kept.
     */
    private boolean isOverZero(String num) {
        boolean isOverZero = false;
        try {
            if (!TextUtils.isEmpty(num)) {
                if (Float.parseFloat(num) > 0) {
                    isOverZero = true;
                }
            }
        } catch (Exception e) {
            // not a number: treated as not over zero
        }
        return isOverZero;
    }

    /**
     * Implemented by the screen that owns the adapter. Each method receives the item and the
     * position captured when the row was bound, not looked up again at tap time.
     */
    public interface OnItemClickCallBack {
        void openOrderDetails(PayDataOrderListItem entity, int position);

        void openLogisticsInfo(PayDataOrderListItem entity, int position);

        void receiveGoods(PayDataOrderListItem entity, int position);
    }

    /**
     * Returns the current callback, which may be null if none was set.
     */
    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * May be called at any time. Existing rows pick up the new callback on their next tap, because
     * listeners read the field rather than a copy.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
