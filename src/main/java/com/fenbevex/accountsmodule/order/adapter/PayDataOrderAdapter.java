/*
 * Binds paid-order rows for a BaseQuickAdapter list, filling title, tag, date, status, amount and
 * unit from each PayDataOrderListItem. For union_group orders whose group status is "0" it shows a
 * countdown. The time left is calibrationTime plus the item's countdown minus the device clock.
 * Countdowns start in convert, restart in onViewAttachedToWindow and stop in
 * onViewDetachedFromWindow, so rows off screen do not tick. Row clicks go to an optional
 * OnListClickItemListener.
 */
package com.fenbevex.accountsmodule.order.adapter;

import android.annotation.SuppressLint;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListItem;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;

public class PayDataOrderAdapter extends BaseQuickAdapter<PayDataOrderListItem, BaseViewHolder> {

    /**
     * Offset added to every item's countdown before the device clock is subtracted; with 5000
     * here, a countdown of 60000 and a clock reading 50000, 15000 ms remain. It defaults to 0 and
     * is read at bind and attach time, so set it before the list binds.
     */
    private long calibrationTime = 0;

    public long getCalibrationTime() {
        return calibrationTime;
    }

    public void setCalibrationTime(long calibrationTime) {
        this.calibrationTime = calibrationTime;
    }

    /**
     * Used for colour lookups, the dp conversion and the invitation span.
     */
    private Context usedContext;

    public PayDataOrderAdapter(Context context) {
        super(R.layout.list_item_order_paydata);

        usedContext = context;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // The absolute position indexes getData() directly; a holder without a position gives
            // -1, the get throws, and the empty catch leaves the countdown untouched.
            int position = holder.getAbsoluteAdapterPosition();
            PayDataOrderListItem item = (PayDataOrderListItem) getData().get(position);
            // Only a non-null union_group is checked here, not pay_for or its status as convert
            // requires, so any row with a union_group restarts its countdown on attach.
            if (item.getUnion_group() != null) {
                Long countdownTime = item.getUnion_group().getCountdown();
                Long countdownValue = calibrationTime + countdownTime - System.currentTimeMillis();
                CountdownView countdownView = holder.findView(R.id.countdownView);
                refreshTime(countdownView, countdownValue, position, "onViewAttachedToWindow");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            CountdownView countdownView = holder.findView(R.id.countdownView);
            // Halts ticking while the row is off screen; the attach path recomputes from the
            // clock, so no elapsed time is lost.
            countdownView.stop();
        } catch (Exception e) {
        }
    }

    /**
     * A positive value starts counting down from it; zero or negative stops the view and shows all
     * zeros. Any exception is printed.
     */
    public void refreshTime(CountdownView countdownView, long countdownValue, int position, String from) {
        try {
            if (countdownValue > 0) {
                countdownView.start(countdownValue);
            } else {
                countdownView.stop();
                countdownView.allShowZero();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PayDataOrderListItem item, int position) {
        // A null item leaves the reused row showing its previous content.
        if (item == null) return;

        LinearLayout orderListRootLayout = helper.findView(R.id.orderListRootLayout);
        // The position captured at bind time is passed on, and nothing happens when no listener is
        // set.
        orderListRootLayout.setOnClickListener((view) -> {
            if (onListClickItemListener != null) {
                onListClickItemListener.onItemClick(item, position);
            }
        });

        // 标题
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.titleTextView, item.getTitle());
        } else {
            helper.setText(R.id.titleTextView, "");
        }

        LinearLayout countdownLayout = helper.findView(R.id.countdownLayout);
        View view10dp = helper.findView(R.id.view10dp);
        AppCompatTextView groupBookingTextView = helper.findView(R.id.groupBookingTextView);
        AppCompatTextView validityPeriodTextView = helper.findView(R.id.validityPeriodTextView);

        CountdownView countdownView = helper.findView(R.id.countdownView);
        // The countdown row appears only when all three conditions hold; otherwise it is hidden
        // and the banner text cleared.
        if ("union_group".equals(item.getPay_for())
                && item.getUnion_group() != null
                && "0".equals(item.getUnion_group().getStatus())) {

            countdownLayout.setVisibility(View.VISIBLE);
            // The invitation count is always "1" here.
            groupBookingTextView.setText(getGroupBookingSpannable("1", usedContext));

            // Unboxing a null countdown throws, and the empty catch leaves the view as the
            // recycled row had it.
            try {
                Long countdownTime = item.getUnion_group().getCountdown();
                long countdownValue = calibrationTime + countdownTime - System.currentTimeMillis();

                refreshTime(countdownView, countdownValue, position, "convert");
            } catch (Exception e) {

            }
        } else {
            countdownLayout.setVisibility(View.GONE);
            groupBookingTextView.setText("");
        }

        // The expiry line needs a non-empty expire string and is hidden for refunded status "3".
        if (item.getUnion_group() != null
                && !TextUtils.isEmpty(item.getUnion_group().getUnion_group_expire())) {

            // 状态（1:成功 3：已退款）
            if (!"3".equals(item.getStatus())) {
                validityPeriodTextView.setVisibility(View.VISIBLE);
                validityPeriodTextView.setText("有效期至  " + item.getUnion_group().getUnion_group_expire());
            } else {
                validityPeriodTextView.setVisibility(View.GONE);
                validityPeriodTextView.setText("");
            }

        } else {
            validityPeriodTextView.setVisibility(View.GONE);
            validityPeriodTextView.setText("");
        }

        AppCompatTextView titleTextView = helper.findView(R.id.titleTextView);
        // Posting waits for layout so getHeight reflects the newly bound title. The spacer shows
        // only when the title is under 30dp tall and both the countdown and expiry rows are gone.
        // A 20dp title with both rows hidden shows it, while a 40dp title hides it.
        titleTextView.post(() -> {
                    if (titleTextView.getHeight() < getDoubleHeight(usedContext)) {
                        if (countdownLayout.getVisibility() == View.GONE
                                && validityPeriodTextView.getVisibility() == View.GONE) {
                            view10dp.setVisibility(View.VISIBLE);
                        } else {
                            view10dp.setVisibility(View.GONE);
                        }
                    } else {
                        view10dp.setVisibility(View.GONE);
                    }
                }
        );

        // TAG
        AppCompatTextView tagTextView = helper.findView(R.id.tagTextView);
        if (!TextUtils.isEmpty(item.getTag())) {
            tagTextView.setText(item.getTag());
            tagTextView.setVisibility(View.VISIBLE);
        } else {
            tagTextView.setText("");
            tagTextView.setVisibility(View.GONE);
        }

        // 日期
        if (!TextUtils.isEmpty(item.getCreated())) {
            helper.setText(R.id.dateTextView, item.getCreated());
        } else {
            helper.setText(R.id.dateTextView, "");
        }

        // 状态（1:成功 3：已退款）
        AppCompatTextView statusTextView = helper.findView(R.id.statusTextView);
        AppCompatTextView orderMoneyTextView = helper.findView(R.id.orderMoneyTextView);
        AppCompatTextView moneyUnitTextView = helper.findView(R.id.moneyUnitTextView);

        // Paid status picks orange amount colours for acc_points and red otherwise. Refunded greys
        // the label and amount. Any other status clears the label and uses the paid-style black
        // and red.
        if ("1".equals(item.getStatus())) {
            statusTextView.setText("已支付:");
            statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

            if ("acc_points".equals(item.getPay_way())) {
                orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00));
                moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.orangeColourFF9E00));
            } else {
                orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
                moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
            }
        } else if ("3".equals(item.getStatus())) {
            statusTextView.setText("已退款:");
            statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));

            orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
            moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
        } else {
            statusTextView.setText("");
            statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

            orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
            moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
        }

        // The unit depends only on pay_way, independent of status.
        if ("acc_points".equals(item.getPay_way())) {
            moneyUnitTextView.setText("积分");
        } else {
            moneyUnitTextView.setText("元");
        }

        // 支付金额
        if (!TextUtils.isEmpty(item.getOrder_money())) {
            helper.setText(R.id.orderMoneyTextView, item.getOrder_money());
        } else {
            helper.setText(R.id.orderMoneyTextView, "");
        }
    }

    /**
     * Converts 30dp to pixels for the title-height test; if the conversion throws it returns 0, so
     * no height is below it and the spacer stays hidden.
     */
    private int getDoubleHeight(Context context) {
        int doubleHeight = 0;
        try {
            doubleHeight = (int) DpAndPxUtils.dp2px(context, 30);
        } catch (Exception w) {
            w.printStackTrace();
        }
        return doubleHeight;
    }

    // 拼团文案新建显示
    @SuppressLint("SetTextI18n")
    private SpannableStringBuilder getGroupBookingSpannable(String value, Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            spannableStringBuilder
                    .append("您已发起拼团，邀请")
                    .append(value)
                    .append("人可成团");
            // 需设置的文本范围
            int start = 9;
            int end = start + value.length();
            // 使用setSpan设置字号、加粗和颜色
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.redColorFF3E2F)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

    /**
     * Optional; while null, row clicks do nothing.
     */
    private PayDataOrderAdapter.OnListClickItemListener onListClickItemListener;
    public PayDataOrderAdapter.OnListClickItemListener getOnListClickItemListener() {
        return onListClickItemListener;
    }

    public void setOnListClickItemListener(PayDataOrderAdapter.OnListClickItemListener listener) {
        this.onListClickItemListener = listener;
    }

    /**
     * Callers implement this to receive row clicks with the bound item and position.
     */
    public interface OnListClickItemListener {
        void onItemClick(PayDataOrderListItem item, int position);

        void onItemCountdownEnd(PayDataOrderListItem item, int position);
    }
}
