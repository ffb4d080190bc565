/*
 * Binds each ShowOrderListItem of an order list into one shared row layout, and keeps group-buy
 * countdowns running only while their rows are on screen. convert fills a row from top to bottom:
 * it picks a container by pay_for, then sets the after-sale badge, the topic buttons, the expiry
 * text, a price label chosen from the article and roll sub-objects, the hospital block, the
 * group-buy countdown, and finally the status, money and pay-way labels. Several later steps read
 * or overwrite what earlier steps set, so the order of steps inside convert matters.
 * calibrationTime is shared by convert and onViewAttachedToWindow, which both derive the remaining
 * time from it, and onViewDetachedFromWindow stops the timer. Click handlers forward to the two
 * listener fields, which are read at the moment of the click.
 */
package com.fenbevex.accountsmodule.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.pay.order.ShowOrderListItem;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.span.BackgroundSpanRecruitment;
import com.fenbevex.baseresmodule.R;

public class ShowPayOrderAdapter extends BaseQuickAdapter<ShowOrderListItem, BaseViewHolder> {

    //倒计时校准时间, 单位毫秒
    private long calibrationTime = 0;

    /**
     * Every ContextCompat colour and drawable lookup and every logo load in convert goes through
     * this context. It must therefore be non-null by the time rows are bound, even though the
     * constructor parameter is marked nullable.
     */
    private Context usedContext;

    /**
     * One set of Glide options shared by all rows: a circular crop, the same mipmap shown while
     * loading and when the load fails, and Glide's automatic disk caching.
     */
    private RequestOptions logoOptions = new RequestOptions()
            .circleCrop()
            .placeholder(com.fenbevex.baseresmodule.R.mipmap.icon_hslogo)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(com.fenbevex.baseresmodule.R.mipmap.icon_hslogo);

    /**
     * All items use this single layout resource. convert shows or hides its sections for each
     * item, so the adapter has no separate view types.
     */
    public ShowPayOrderAdapter(@Nullable Context context) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_order_paydata_showorder);
        usedContext = context;
    }

    public long getCalibrationTime() {
        return calibrationTime;
    }

    /**
     * Only stores the value. Countdowns already on screen are not restarted, so the new offset
     * takes effect when a row is rebound or reattached.
     */
    public void setCalibrationTime(long calibrationTime) {
        this.calibrationTime = calibrationTime;
    }

    /**
     * A row's CountdownView is stopped when the row detaches, so this recomputes the remaining
     * time when a recycled row comes back on screen. The only check here is that group_buy_info
     * exists; the union_group pay_for and the "0" group status that convert requires before it
     * shows countdownLayout are not applied.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // The absolute position can be NO_POSITION (-1) while the layout is changing. In that
            // case getData().get throws, and the empty catch leaves the timer as it was.
            int itemPosition = holder.getAbsoluteAdapterPosition();
            ShowOrderListItem mListItem = getData().get(itemPosition);
            //倒计时控件
            if (mListItem.getExtendsX() != null && mListItem.getExtendsX().getGroup_buy_info() != null) {
                CountdownView countdownView = holder.findView(com.fenbevex.accountsmodule.R.id.countdownView);
                // Remaining milliseconds are the countdown value plus calibrationTime minus the
                // current time. Example: a countdown of 1,000,000, a calibrationTime of 5,000 and
                // a clock of 990,000 give 15,000, so the view counts down from 15 seconds. A
                // result of 0 or less shows zeros instead.
                long currentCountdownTime = mListItem.getExtendsX().getGroup_buy_info().getCountdown() + calibrationTime - System.currentTimeMillis();
                refreshTime(countdownView, currentCountdownTime, itemPosition, "onViewAttachedToWindow");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stops the ticking of rows that leave the screen; onViewAttachedToWindow starts it again with
     * a fresh remaining time. Any exception, such as the view not being found, is swallowed.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            CountdownView countdownView = holder.findView(com.fenbevex.accountsmodule.R.id.countdownView);
            countdownView.stop();
        } catch (Exception e) {

        }
    }

    /**
     * Holds the start and stop rule shared by convert and onViewAttachedToWindow. A positive
     * remaining time starts the view counting down from that many milliseconds. Zero or a negative
     * value stops the view and shows all zeros, so an expired group buy never shows a stale time.
     * Exceptions from the view are printed and not rethrown.
     */
    public void refreshTime(CountdownView countdownView , long currentCountdownTime, int itemPosition, String tag) {
        try {
            if (currentCountdownTime > 0) {
                countdownView.start(currentCountdownTime);
            } else {
                countdownView.stop();
                countdownView.allShowZero();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rows are recycled, so nearly every field is written in both branches of its condition, with
     * text and visibility set together; nothing from the previous item survives. Keep that pattern
     * when adding fields. A null item leaves the row exactly as it was last bound.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShowOrderListItem listItem, int position) {
        if (listItem != null) {
            // These are the two top-level containers. The pay_for chain below makes exactly one of
            // them visible, and each has its own price layout and code-exchange label, which are
            // kept in step near the end of the method.
            LinearLayout assistantOrderListItemLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.assistantOrderListItemLayout);
            LinearLayout itemRecruitmentListLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.itemRecruitmentListLayout);

            AppCompatTextView topicTitleDateTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.topicTitleDateTextView);

            //售后申请按钮
            LinearLayout afterSaleLayoutUp = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleLayoutUp);
            AppCompatTextView applyAfterSaleTextViewUp = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.applyAfterSaleTextViewUp);
            LinearLayout afterSaleResultLayoutUp = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleResultLayoutUp);
            AppCompatTextView afterSaleTextViewUp = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleTextViewUp);
            AppCompatImageView afterSaleImageViewUp = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleImageViewUp);

            LinearLayout afterSaleLayoutDown = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleLayoutDown);
            AppCompatTextView applyAfterSaleTextViewDown = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.applyAfterSaleTextViewDown);
            LinearLayout afterSaleResultLayoutDown = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleResultLayoutDown);
            AppCompatTextView afterSaleTextViewDown = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleTextViewDown);
            AppCompatImageView afterSaleImageViewDown = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.afterSaleImageViewDown);

            //纸质书
            AppCompatTextView paperBookNameTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.paperBookNameTextView);

            //医院
            LinearLayout hospitalLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.hospitalLayout);

            //招聘默认样式
            LinearLayout recruitmentDefaultLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.recruitmentDefaultLayout);
            AppCompatTextView defaultTitleTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.defaultTitleTextView);
            AppCompatTextView defaultTitleDateTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.defaultTitleDateTextView);

            //价格与兑换方式
            LinearLayout assistantPriceLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.assistantPriceLayout);
            AppCompatTextView assistantCodeExchangeTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.assistantCodeExchangeTextView);
            LinearLayout recruitmentPriceLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.recruitmentPriceLayout);
            AppCompatTextView recruitmentCodeExchangeTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.recruitmentCodeExchangeTextView);

            // Reset before any branch runs. Only the final else of the price section makes the
            // default recruitment section visible, and that branch reads
            // defaultTitleDateTextView's text to decide whether the date line shows. The text must
            // therefore start empty for every item.
            recruitmentDefaultLayout.setVisibility(View.GONE);
            defaultTitleTextView.setText("");
            defaultTitleDateTextView.setText("");

            //拼团布局
            LinearLayout countdownLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.countdownLayout);
            View view10dp = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.view10dp);
            AppCompatTextView groupBookingTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.groupBookingTextView);
            AppCompatTextView validityPeriodTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.validityPeriodTextView);
            // This is the same view that onViewAttachedToWindow and onViewDetachedFromWindow look
            // up by id to restart or stop the timer.
            CountdownView countdownView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.countdownView);

            // The bound goods name line appears only when the name is non-empty. Otherwise its
            // text is cleared and the view is removed from the layout.
            if(!TextUtils.isEmpty(listItem.getBind_goods_name())){
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.paperBookNameTextView, listItem.getBind_goods_name());
                paperBookNameTextView.setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.paperBookNameTextView, "");
                paperBookNameTextView.setVisibility(View.GONE);
            }

            // The two apply buttons and the two result badges all report the same item to
            // onClickAfterSaleListener. The listener field is read when the click happens, so a
            // listener set after binding still receives the click, and a null listener makes the
            // click do nothing.
            applyAfterSaleTextViewUp.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onClickAfterSaleListener != null) {
                        onClickAfterSaleListener.onClickAfterSaleListener(listItem);
                    }
                }
            });
            applyAfterSaleTextViewDown.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onClickAfterSaleListener != null) {
                        onClickAfterSaleListener.onClickAfterSaleListener(listItem);
                    }
                }
            });
            afterSaleResultLayoutUp.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onClickAfterSaleListener != null) {
                        onClickAfterSaleListener.onClickAfterSaleListener(listItem);
                    }
                }
            });
            afterSaleResultLayoutDown.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onClickAfterSaleListener != null) {
                        onClickAfterSaleListener.onClickAfterSaleListener(listItem);
                    }
                }
            });

            //订单价格
            AppCompatTextView prefixPriceTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.prefixPriceTextView);
            AppCompatTextView priceTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.priceTextView);
            AppCompatTextView priceUnitTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.priceUnitTextView);

            //文章下标题
            AppCompatTextView titleDownTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.titleDownTextView);

            //单篇文章topic，标签
            LinearLayout articleLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.articleLayout);
            //试卷TOPIC
            LinearLayout topicLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.topicLayout);
            AppCompatTextView buyTopicLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.buyTopicLayout);
            AppCompatTextView showTopicLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.showTopicLayout);
            AppCompatTextView topicTitleTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.topicTitleTextView);
            AppCompatTextView articleTagTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.articleTagTextView);
            AppCompatTextView rollTagTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.rollTagTextView);
            AppCompatTextView courseInfoTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.courseInfoTextView);

            //课程相关信息
            String joinContent = "";
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getCourse_info() != null){
                if(!TextUtils.isEmpty(listItem.getExtendsX().getCourse_info().getChapter())){
                    joinContent = "共"+listItem.getExtendsX().getCourse_info().getChapter()+"章";
                }
                if(!TextUtils.isEmpty(listItem.getExtendsX().getCourse_info().getSection())){
                    joinContent = joinContent + " " + listItem.getExtendsX().getCourse_info().getSection()+" 节课";
                }
            }
            courseInfoTextView.setText(joinContent);
            if (!TextUtils.isEmpty(joinContent)) {
                courseInfoTextView.setVisibility(View.VISIBLE);
            } else {
                courseInfoTextView.setVisibility(View.GONE);
            }

            if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null){
                itemRecruitmentListLayout.setVisibility(View.VISIBLE);
                assistantOrderListItemLayout.setVisibility(View.GONE);
            }else {
                if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                        && !TextUtils.isEmpty(listItem.getExtendsX().getRoll_info().getTag())){
                    itemRecruitmentListLayout.setVisibility(View.VISIBLE);
                    assistantOrderListItemLayout.setVisibility(View.GONE);
                }else {
                    itemRecruitmentListLayout.setVisibility(View.GONE);
                    assistantOrderListItemLayout.setVisibility(View.VISIBLE);
                }
            }

            // This pay_for chain decides which of the two containers is finally shown, and each
            // branch sets both visibilities. article_xhq and article_xhq_roll always use the
            // recruitment container. roll uses it when article info exists or the roll tag is
            // non-empty. Every other pay_for, null included, uses the assistant container. Each
            // branch writes a debug line naming the branch and the item id.
            if ("article_xhq".equals(listItem.getPay_for()) || "article_xhq_roll".equals(listItem.getPay_for())) {
                LogDebug.d("ConstantValue_1:"+listItem.getId());
                itemRecruitmentListLayout.setVisibility(View.VISIBLE);
                assistantOrderListItemLayout.setVisibility(View.GONE);
            } else if ("roll".equals(listItem.getPay_for())) {
                if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null){
                    LogDebug.d("ConstantValue_2:"+listItem.getId());
                    itemRecruitmentListLayout.setVisibility(View.VISIBLE);
                    assistantOrderListItemLayout.setVisibility(View.GONE);
                }else {
                    LogDebug.d("ConstantValue_3:"+listItem.getId());
                    if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                            && !TextUtils.isEmpty(listItem.getExtendsX().getRoll_info().getTag())){
                        itemRecruitmentListLayout.setVisibility(View.VISIBLE);
                        assistantOrderListItemLayout.setVisibility(View.GONE);
                    }else {
                        itemRecruitmentListLayout.setVisibility(View.GONE);
                        assistantOrderListItemLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                LogDebug.d("ConstantValue_4:"+listItem.getId());
                itemRecruitmentListLayout.setVisibility(View.GONE);
                assistantOrderListItemLayout.setVisibility(View.VISIBLE);
            }


            // The article topic block needs article info with a non-empty tag; article info
            // without a tag keeps the block hidden.
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getArticle_xhq_info().getTag())){
                articleLayout.setVisibility(View.VISIBLE);
            }else {
                articleLayout.setVisibility(View.GONE);
            }

            //是否显示售后申请按钮
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getAftersale() != null
                    && !"code".equals(listItem.getPay_way()) && !"giveaway".equals(listItem.getPay_way())){
                // The after-sale area needs an aftersale object and a pay_way other than code or
                // giveaway. Status "-1" shows only the apply buttons. Statuses "0", "1" and "2"
                // show only the result badges, which carry the desc text. Any other status hides
                // the whole area. The Up and Down copies are always given the same state.
                afterSaleLayoutUp.setVisibility(View.VISIBLE);
                afterSaleLayoutDown.setVisibility(View.VISIBLE);

                if("-1".equals(listItem.getExtendsX().getAftersale().getStatus())){
                    //无售后申请也无售后记录
                    applyAfterSaleTextViewUp.setVisibility(View.VISIBLE);
                    applyAfterSaleTextViewDown.setVisibility(View.VISIBLE);
                    afterSaleResultLayoutUp.setVisibility(View.GONE);
                    afterSaleResultLayoutDown.setVisibility(View.GONE);
                }else if("0".equals(listItem.getExtendsX().getAftersale().getStatus()) ||
                        "1".equals(listItem.getExtendsX().getAftersale().getStatus()) ||
                        "2".equals(listItem.getExtendsX().getAftersale().getStatus()) ){
                    //已申请售后记录
                    applyAfterSaleTextViewUp.setVisibility(View.GONE);
                    applyAfterSaleTextViewDown.setVisibility(View.GONE);
                    afterSaleResultLayoutUp.setVisibility(View.VISIBLE);
                    afterSaleResultLayoutDown.setVisibility(View.VISIBLE);

                    //状态更新
                    if(!TextUtils.isEmpty(listItem.getExtendsX().getAftersale().getDesc())){
                        // The description goes on both badges. An empty description clears them,
                        // so a badge never keeps the text of a previously bound item.
                        afterSaleTextViewUp.setText(listItem.getExtendsX().getAftersale().getDesc());
                        afterSaleTextViewDown.setText(listItem.getExtendsX().getAftersale().getDesc());
                    }else {
                        afterSaleTextViewUp.setText("");
                        afterSaleTextViewDown.setText("");
                    }

                    // The badge colours follow the status. "0" uses the yellow drawable with
                    // orange text and icon, "1" uses green and "2" uses red. Drawable, text colour
                    // and icon are set together on both copies.
                    if ("0".equals(listItem.getExtendsX().getAftersale().getStatus())) {
                        //待商家审核（橙色）
                        afterSaleResultLayoutUp.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_yellow));
                        afterSaleResultLayoutDown.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_yellow));
                        afterSaleTextViewUp.setTextColor(ContextCompat.getColor(usedContext, R.color.orangeColourFF9E00));
                        afterSaleTextViewDown.setTextColor(ContextCompat.getColor(usedContext, R.color.orangeColourFF9E00));
                        afterSaleImageViewUp.setImageResource(R.mipmap.icon_shmr_o);
                        afterSaleImageViewDown.setImageResource(R.mipmap.icon_shmr_o);

                    } else if ("1".equals(listItem.getExtendsX().getAftersale().getStatus())) {
                        //售后已通过（绿色）
                        afterSaleResultLayoutUp.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_green));
                        afterSaleResultLayoutDown.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_green));
                        afterSaleTextViewUp.setTextColor(ContextCompat.getColor(usedContext, R.color.greenColour20C272));
                        afterSaleTextViewDown.setTextColor(ContextCompat.getColor(usedContext, R.color.greenColour20C272));
                        afterSaleImageViewUp.setImageResource(R.mipmap.icon_shmr_g);
                        afterSaleImageViewDown.setImageResource(R.mipmap.icon_shmr_g);

                    } else if ("2".equals(listItem.getExtendsX().getAftersale().getStatus())) {
                        //售后未通过（红色）
                        afterSaleResultLayoutUp.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_red));
                        afterSaleResultLayoutDown.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_red));
                        afterSaleTextViewUp.setTextColor(ContextCompat.getColor(usedContext, R.color.redColorFF4B4D));
                        afterSaleTextViewDown.setTextColor(ContextCompat.getColor(usedContext, R.color.redColorFF4B4D));
                        afterSaleImageViewUp.setImageResource(R.mipmap.icon_shmr_r);
                        afterSaleImageViewDown.setImageResource(R.mipmap.icon_shmr_r);
                    }else {
                        //兼容其他情况
                        afterSaleResultLayoutUp.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_yellow));
                        afterSaleResultLayoutDown.setBackground(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_4_aftersale_yellow));
                        afterSaleTextViewUp.setTextColor(ContextCompat.getColor(usedContext, R.color.orangeColourFF9E00));
                        afterSaleTextViewDown.setTextColor(ContextCompat.getColor(usedContext, R.color.orangeColourFF9E00));
                        afterSaleImageViewUp.setImageResource(R.mipmap.icon_shmr_o);
                        afterSaleImageViewDown.setImageResource(R.mipmap.icon_shmr_o);
                    }
                }else {
                    //售后按钮
                    afterSaleLayoutUp.setVisibility(View.GONE);
                    afterSaleLayoutDown.setVisibility(View.GONE);
                }
            }else {
                //售后按钮
                afterSaleLayoutUp.setVisibility(View.GONE);
                afterSaleLayoutDown.setVisibility(View.GONE);
            }

            // Tapping the recruitment container calls onItemClickRecruitment. The position comes
            // from getBindingAdapterPosition at click time, so it follows any moves since binding
            // and is NO_POSITION (-1) once the item has been removed.
            itemRecruitmentListLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onListClickItemListener != null) {
                        onListClickItemListener.onItemClickRecruitment(listItem, baseViewHolder.getBindingAdapterPosition());
                    }
                }
            });

            //@有试题TOPIC
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getRoll_info().getName())){
                // The roll info name becomes the topic title. It is cleared when missing, so a
                // recycled row does not show another item's topic.
                topicTitleTextView.setText(listItem.getExtendsX().getRoll_info().getName());
            }else {
                topicTitleTextView.setText("");
            }

            if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getRoll_info().getTag())){
                // The roll tag is shown only when non-empty. This is the same non-empty tag that
                // can move a roll order into the recruitment container above.
                rollTagTextView.setText(listItem.getExtendsX().getRoll_info().getTag());
                rollTagTextView.setVisibility(View.VISIBLE);
            }else {
                rollTagTextView.setText("");
                rollTagTextView.setVisibility(View.GONE);
            }

            // The topic block depends only on a non-empty roll id, regardless of whether the roll
            // has a name or a tag.
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getRoll_info().getId())){
                topicLayout.setVisibility(View.VISIBLE);
            }else {
                topicLayout.setVisibility(View.GONE);
            }

            // Routes a tap on the buy-topic button. Article info that is not refunded (is_refund
            // anything other than "1", null included) goes to onItemClickRecruitment. Otherwise,
            // roll info that is not refunded goes there too. Only when no unrefunded part exists
            // is onItemClickBuyTopicRecruitment called. Example: article refunded and roll
            // is_refund "0" opens recruitment; both refunded, or no sub-objects at all, asks to
            // buy.
            buyTopicLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onListClickItemListener != null) {
                        if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null
                                && !"1".equals(listItem.getExtendsX().getArticle_xhq_info().getIs_refund())){
                            onListClickItemListener.onItemClickRecruitment(listItem, baseViewHolder.getBindingAdapterPosition());
                        }else if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                                && !"1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                            onListClickItemListener.onItemClickRecruitment(listItem, baseViewHolder.getBindingAdapterPosition());
                        }else {
                            onListClickItemListener.onItemClickBuyTopicRecruitment(listItem, baseViewHolder.getBindingAdapterPosition());
                        }
                    }
                }
            });
            // The show-topic button fires only for roll info that is not refunded. In every other
            // case the click is ignored.
            showTopicLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onListClickItemListener != null) {
                        if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                                && !"1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                            onListClickItemListener.onItemClickShowTopicRecruitment(listItem, baseViewHolder.getBindingAdapterPosition());
                        }
                    }
                }
            });

            //订单价格
            prefixPriceTextView.setText("");
            // Both price fields are cleared before the branches below run. Several of those
            // branches set only the prefix and rely on the price text already being empty.
            priceTextView.setText("");
            //有效期倒计时
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getExpire_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getExpire_info().getExpire_time())){
                // Expiry text needs a non-empty expire_time and an order status other than "3".
                // expire_status "1" gives "有效期至 <time>", "2" gives "<time>已过期", and any other
                // value hides the text. The same text goes into defaultTitleDateTextView, which
                // the final price branch reads later, so this block must stay above that branch.
                if(!"3".equals(listItem.getStatus())){
                    validityPeriodTextView.setVisibility(View.VISIBLE);
                    if("1".equals(listItem.getExtendsX().getExpire_info().getExpire_status())){
                        //未过期
                        validityPeriodTextView.setText("有效期至 "+listItem.getExtendsX().getExpire_info().getExpire_time());
                        defaultTitleDateTextView.setText("有效期至 "+listItem.getExtendsX().getExpire_info().getExpire_time());
                    }else if("2".equals(listItem.getExtendsX().getExpire_info().getExpire_status())){
                        //已过期
                        validityPeriodTextView.setText(listItem.getExtendsX().getExpire_info().getExpire_time()+"已过期");
                        defaultTitleDateTextView.setText(listItem.getExtendsX().getExpire_info().getExpire_time()+"已过期");
                    }else {
                        //不校验
                        validityPeriodTextView.setText("");
                        validityPeriodTextView.setVisibility(View.GONE);
                        defaultTitleDateTextView.setText("");
                    }
                }else {
                    //不校验
                    validityPeriodTextView.setVisibility(View.GONE);
                    validityPeriodTextView.setText("");
                    defaultTitleDateTextView.setText("");
                }
            }else {
                //不校验
                validityPeriodTextView.setVisibility(View.GONE);
                validityPeriodTextView.setText("");
                defaultTitleDateTextView.setText("");
            }

            //试题分割线下有效期(已退款，无需展示)
            if(!"3".equals(listItem.getStatus()) && listItem.getExtendsX() != null && listItem.getExtendsX().getExpire_info() != null){
                if(!TextUtils.isEmpty(listItem.getExtendsX().getExpire_info().getExpire_time())){
                    topicTitleDateTextView.setVisibility(View.VISIBLE);
                    if("1".equals(listItem.getExtendsX().getExpire_info().getExpire_status())){
                        //未过期
                        topicTitleDateTextView.setText("(有效期至 "+listItem.getExtendsX().getExpire_info().getExpire_time()+")");
                    }else if("2".equals(listItem.getExtendsX().getExpire_info().getExpire_status())){
                        //已过期
                        topicTitleDateTextView.setText("  "+listItem.getExtendsX().getExpire_info().getExpire_time()+"已过期");
                    }else {
                        //不校验
                        topicTitleDateTextView.setText("");
                    }
                }else {
                    //不校验
                    topicTitleDateTextView.setVisibility(View.VISIBLE);
                    topicTitleDateTextView.setText("");
                }
            }else {
                topicTitleDateTextView.setVisibility(View.VISIBLE);
                topicTitleDateTextView.setText("");
            }

            //判断是缺少@有试题topic还是@购买试题topic
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null
                    && "1".equals(listItem.getExtendsX().getRoll_info().getPay_status())){
                // Roll pay_status "1" marks the topic as paid, so the show button replaces the buy
                // button. Without roll info, or with any other pay_status, the buy button shows
                // instead.
                buyTopicLayout.setVisibility(View.GONE);
                showTopicLayout.setVisibility(View.VISIBLE);
            }else {
                buyTopicLayout.setVisibility(View.VISIBLE);
                showTopicLayout.setVisibility(View.GONE);
            }

            //订单价格及已退款价格颜色
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null
                    && listItem.getExtendsX().getRoll_info() != null){
                // The price label section splits on which sub-objects exist: both article and roll
                // info, article only, roll only, or neither. The amount follows one rule. If the
                // item's pay_for matches the part being labelled, order_money is used; otherwise
                // that part's own price is used. Example: with pay_for "roll" and only the article
                // paid, the article price is shown; with pay_for "article_xhq" it is order_money.
                // The grey colour marks refunded or unpaid parts, and the black colour marks paid
                // ones.
                if("1".equals(listItem.getExtendsX().getArticle_xhq_info().getIs_refund()) &&
                        "1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                    //文章与试题均已退款
                    priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    if("1".equals(listItem.getExtendsX().getArticle_xhq_info().getIs_refund())){
                        if("1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                            prefixPriceTextView.setText("已退款 已购文章+试题");
                            if(!TextUtils.isEmpty(listItem.getOrder_money())){
                                priceTextView.setText(listItem.getOrder_money());
                            }else {
                                priceTextView.setText("");
                            }
                        }else {
                            prefixPriceTextView.setText("已退款 已购文章");
                            String priceContent;
                            if("article_xhq".equals(listItem.getPay_for()) || "article_xhq_roll".equals(listItem.getPay_for())){
                                priceContent = listItem.getOrder_money();
                            }else {
                                //roll
                                priceContent = listItem.getExtendsX().getArticle_xhq_info().getPrice();
                            }
                            if(!TextUtils.isEmpty(priceContent)){
                                priceTextView.setText(priceContent);
                            }else {
                                priceTextView.setText("");
                            }
                        }
                    }else {
                        if("1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                            prefixPriceTextView.setText("已退款 已购试题");
                            String priceContent;
                            if("roll".equals(listItem.getPay_for())){
                                priceContent = listItem.getOrder_money();
                            }else {
                                //article_xhq & article_xhq_roll
                                priceContent = listItem.getExtendsX().getRoll_info().getPrice();
                            }
                            if(!TextUtils.isEmpty(priceContent)){
                                priceTextView.setText(priceContent);
                            }else {
                                priceTextView.setText("");
                            }
                        }else {
                            prefixPriceTextView.setText("");
                        }
                    }
                }else {
                    //文章与试题未全部退款
                    priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));

                    if("1".equals(listItem.getExtendsX().getArticle_xhq_info().getPay_status()) &&
                            "1".equals(listItem.getExtendsX().getRoll_info().getPay_status())){
                        prefixPriceTextView.setText("已购文章+试题");
                        if(!TextUtils.isEmpty(listItem.getOrder_money())){
                            priceTextView.setText(listItem.getOrder_money());
                        }else {
                            priceTextView.setText("");
                        }
                    }else {
                        if("1".equals(listItem.getExtendsX().getArticle_xhq_info().getPay_status())){
                            prefixPriceTextView.setText("已购文章");
                            String priceContent;
                            if("article_xhq".equals(listItem.getPay_for()) || "article_xhq_roll".equals(listItem.getPay_for())){
                                priceContent = listItem.getOrder_money();
                            }else {
                                //roll
                                priceContent = listItem.getExtendsX().getArticle_xhq_info().getPrice();
                            }
                            if(!TextUtils.isEmpty(priceContent)){
                                priceTextView.setText(priceContent);
                            }else {
                                priceTextView.setText("");
                            }
                        }else {
                            if("1".equals(listItem.getExtendsX().getRoll_info().getPay_status())){
                                prefixPriceTextView.setText("已购试题");
                                String priceContent;
                                if("roll".equals(listItem.getPay_for())){
                                    priceContent = listItem.getOrder_money();
                                }else {
                                    //article_xhq & article_xhq_roll
                                    priceContent = listItem.getExtendsX().getRoll_info().getPrice();
                                }
                                if(!TextUtils.isEmpty(priceContent)){
                                    priceTextView.setText(priceContent);
                                }else {
                                    priceTextView.setText("");
                                }
                            }else {
                                // Neither part paid: an article refund turns the views grey and
                                // shows the refunded-article label. Otherwise a roll refund does
                                // the same with the refunded-roll label. With no refund at all the
                                // prefix is cleared and the colours stay black.
                                if("1".equals(listItem.getExtendsX().getArticle_xhq_info().getIs_refund())){
                                    priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                    prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                    priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                    if("1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                                        prefixPriceTextView.setText("已退款 已购文章+试题");
                                        if(!TextUtils.isEmpty(listItem.getOrder_money())){
                                            priceTextView.setText(listItem.getOrder_money());
                                        }else {
                                            priceTextView.setText("");
                                        }
                                    }else {
                                        prefixPriceTextView.setText("已退款 已购文章");
                                        String priceContent;
                                        if("article_xhq".equals(listItem.getPay_for()) || "article_xhq_roll".equals(listItem.getPay_for())){
                                            priceContent = listItem.getOrder_money();
                                        }else {
                                            //roll
                                            priceContent = listItem.getExtendsX().getArticle_xhq_info().getPrice();
                                        }
                                        if(!TextUtils.isEmpty(priceContent)){
                                            priceTextView.setText(priceContent);
                                        }else {
                                            priceTextView.setText("");
                                        }
                                    }
                                }else {
                                    //已退款
                                    if("1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                                        priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                        prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                        priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                                        prefixPriceTextView.setText("已退款 已购试题");
                                        String priceContent;
                                        if("roll".equals(listItem.getPay_for())){
                                            priceContent = listItem.getOrder_money();
                                        }else {
                                            //article_xhq & article_xhq_roll
                                            priceContent = listItem.getExtendsX().getRoll_info().getPrice();
                                        }
                                        if(!TextUtils.isEmpty(priceContent)){
                                            priceTextView.setText(priceContent);
                                        }else {
                                            priceTextView.setText("");
                                        }
                                    }else {
                                        prefixPriceTextView.setText("");
                                    }
                                }
                            }
                        }
                    }
                }
            }else if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null){
                // Article only: the views start grey and switch to black only when the article
                // pay_status is "1". An article that is neither paid nor refunded stays grey with
                // an empty prefix, yet the amount below is still filled by the pay_for rule.
                priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                //是否已退款
                if("1".equals(listItem.getExtendsX().getArticle_xhq_info().getIs_refund())){
                    //已退款
                    prefixPriceTextView.setText("已退款 已购文章");
                }else {
                    //已支付文章，无试题的topic
                    if("1".equals(listItem.getExtendsX().getArticle_xhq_info().getPay_status())){
                        priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                        prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                        priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                        prefixPriceTextView.setText("已购文章");
                    }
                }

                String priceContent;
                if("article_xhq".equals(listItem.getPay_for()) || "article_xhq_roll".equals(listItem.getPay_for())){
                    priceContent = listItem.getOrder_money();
                }else {
                    //roll
                    priceContent = listItem.getExtendsX().getArticle_xhq_info().getPrice();
                }
                if(!TextUtils.isEmpty(priceContent)){
                    priceTextView.setText(priceContent);
                }else {
                    priceTextView.setText("");
                }
            }else if(listItem.getExtendsX() != null && listItem.getExtendsX().getRoll_info() != null){
                // Roll only, mirroring the article-only branch. The views stay grey unless the
                // roll pay_status is "1", and the refunded label appears when is_refund is "1".
                // The amount is order_money for pay_for "roll" and the roll price otherwise.
                priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                //是否已退款
                if("1".equals(listItem.getExtendsX().getRoll_info().getIs_refund())){
                    //已退款
                    prefixPriceTextView.setText("已退款 已购试题");
                }else {
                    //已支付试题，无文章的topic
                    if("1".equals(listItem.getExtendsX().getRoll_info().getPay_status())){
                        priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                        prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                        priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                        prefixPriceTextView.setText("已购试题");
                    }
                }

                String priceContent;
                if("roll".equals(listItem.getPay_for())){
                    priceContent = listItem.getOrder_money();
                }else {
                    //article_xhq & article_xhq_roll
                    priceContent = listItem.getExtendsX().getRoll_info().getPrice();
                }
                if(!TextUtils.isEmpty(priceContent)){
                    priceTextView.setText(priceContent);
                }else {
                    priceTextView.setText("");
                }
            }else {
                // Neither article nor roll info. INVISIBLE hides the date under the divider but
                // keeps its space, overriding the VISIBLE set above. Status "1" counts as paid and
                // is shown in black, "3" as refunded in grey, and anything else as pending in grey
                // with an empty prefix. order_money is shown, and the default recruitment section
                // appears with the item title.
                topicTitleDateTextView.setVisibility(View.INVISIBLE);
                //招聘小纸条
                if("1".equals(listItem.getStatus())){
                    //已支付
                    prefixPriceTextView.setText("已支付");
                    prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                }else if("3".equals(listItem.getStatus())){
                    //已退款
                    prefixPriceTextView.setText("已退款");
                    prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                }else {
                    //待支付
                    prefixPriceTextView.setText("");
                    prefixPriceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    priceTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                    priceUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                }

                if(!TextUtils.isEmpty(listItem.getOrder_money())){
                    priceTextView.setText(listItem.getOrder_money());
                }else {
                    priceTextView.setText("");
                }

                recruitmentDefaultLayout.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(listItem.getTitle())){
                    defaultTitleTextView.setText(listItem.getTitle());
                }else {
                    defaultTitleTextView.setText("");
                }

                // Reads the text written by the expiry block earlier in this method. Example: a
                // status "3" item had that text cleared there, so its date line is removed here.
                // If the expiry block were moved below this point, the text would be empty for
                // every item.
                if(!TextUtils.isEmpty(defaultTitleDateTextView.getText().toString())){
                    defaultTitleDateTextView.setVisibility(View.VISIBLE);
                }else {
                    defaultTitleDateTextView.setVisibility(View.GONE);
                }
            }

            // The lower title comes from the article info title and is cleared when the article
            // info or its title is missing.
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null){
                if(!TextUtils.isEmpty(listItem.getExtendsX().getArticle_xhq_info().getTitle())){
                    titleDownTextView.setText(listItem.getExtendsX().getArticle_xhq_info().getTitle());
                }else {
                    titleDownTextView.setText("");
                }
            }else {
                titleDownTextView.setText("");
            }
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getArticle_xhq_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getArticle_xhq_info().getTag())){
                // The tag text is set through the holder by view id, while visibility goes through
                // the view found earlier; both refer to the same view.
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.articleTagTextView, listItem.getExtendsX().getArticle_xhq_info().getTag());
                articleTagTextView.setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.articleTagTextView, "");
                articleTagTextView.setVisibility(View.GONE);
            }

            //医院信息
            if(listItem.getExtendsX() != null && listItem.getExtendsX().getHospital_info() != null){
                // The hospital block appears whenever hospital_info exists; its name and logo are
                // filled in below.
                hospitalLayout.setVisibility(View.VISIBLE);
            }else {
                hospitalLayout.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(listItem.getCreated())){
                // This date and dateTextView further down both show the created string, and each
                // is cleared when that string is empty.
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.dateDownTextView, listItem.getCreated());
            }else {
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.dateDownTextView, "");
            }

            if(listItem.getExtendsX() != null && listItem.getExtendsX().getHospital_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getHospital_info().getName())){
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.hospitalNameTextView, listItem.getExtendsX().getHospital_info().getName());
            }else {
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.hospitalNameTextView, "");
            }

            AppCompatImageView logoImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.logoImageView);

            if(listItem.getExtendsX() != null && listItem.getExtendsX().getHospital_info() != null
                    && !TextUtils.isEmpty(listItem.getExtendsX().getHospital_info().getLogo())){
                // The logo view is made visible in both branches. A non-empty logo URL is loaded
                // through ImageLoaderUtils with the shared circle-crop options.
                logoImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(listItem.getExtendsX().getHospital_info().getLogo(), logoOptions,usedContext,logoImageView);
            }else {
                logoImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage("", logoOptions,usedContext,logoImageView);
            }

            // A plain lambda listener, unlike the other click targets. It calls
            // onItemClickAssistant with the position read at click time and does nothing when no
            // listener is set.
            assistantOrderListItemLayout.setOnClickListener(v -> {
                if (onListClickItemListener != null) {
                    onListClickItemListener.onItemClickAssistant(listItem, baseViewHolder.getBindingAdapterPosition());
                }
            });

            //标题
            if(!TextUtils.isEmpty(listItem.getTitle())){
                // The main title shared by both containers; it is cleared when empty so no stale
                // title remains.
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.titleTextView, listItem.getTitle());
            }else {
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.titleTextView, "");
            }

            //拼团处理
            if ("union_group".equals(listItem.getPay_for()) && listItem.getExtendsX()!= null && listItem.getExtendsX().getGroup_buy_info()!= null) {
                // The countdown section shows only for union_group orders with group_buy_info and
                // a group status of "0". The invite count passed to the spannable is always "1".
                // Remaining time uses the same formula as onViewAttachedToWindow and goes through
                // refreshTime, so an expired group shows zeros. In every other case the layout is
                // hidden and its text cleared.
                if("0".equals(listItem.getExtendsX().getGroup_buy_info().getStatus())){
                    countdownLayout.setVisibility(View.VISIBLE);
                    groupBookingTextView.setText(getGroupBookingSpannable("1", usedContext));
                    try {
                        long currentCountdownTime = listItem.getExtendsX().getGroup_buy_info().getCountdown() + calibrationTime - System.currentTimeMillis();
                        refreshTime(countdownView, currentCountdownTime, position, "convert");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    countdownLayout.setVisibility(View.GONE);
                    groupBookingTextView.setText("");
                }
            } else {
                countdownLayout.setVisibility(View.GONE);
                groupBookingTextView.setText("");
            }

            //显示标签
            AppCompatTextView tagTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.tagTextView);
            //标签
            if (!TextUtils.isEmpty(listItem.getTag())) {
                // The item-level tag, separate from the article and roll tags, is shown only when
                // non-empty.
                tagTextView.setText(listItem.getTag());
                tagTextView.setVisibility(View.VISIBLE);
            } else {
                tagTextView.setText("");
                tagTextView.setVisibility(View.GONE);
            }

            //显示创建日期
            if(!TextUtils.isEmpty(listItem.getCreated())){
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.dateTextView, listItem.getCreated());
            }else {
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.dateTextView, "");
            }

            //订单状态
            AppCompatTextView statusTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.statusTextView);
            //订单金额
            AppCompatTextView orderMoneyTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.orderMoneyTextView);
            //订单货币单位
            AppCompatTextView moneyUnitTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.moneyUnitTextView);
            //是否领取@试题
            AppCompatTextView showRollTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.showRollTextView);

            // Starts hidden for every item. It becomes visible only when the order is paid (status
            // "1"), pay_for is roll or roll_type, and expire_status is "1". The code and giveaway
            // handling below can hide it again.
            showRollTextView.setVisibility(View.GONE);
            //订单状态(已支付！并且是试题订单，并且未过期)
            try {
                // The try covers only comparisons and getter calls; an exception is printed and
                // leaves the button hidden.
                if("1".equals(listItem.getStatus())){
                    if(("roll".equals(listItem.getPay_for()) || "roll_type".equals(listItem.getPay_for()))
                            && listItem.getExtendsX() != null && listItem.getExtendsX().getExpire_info() != null
                            && "1".equals(listItem.getExtendsX().getExpire_info().getExpire_status())){
                        showRollTextView.setVisibility(View.VISIBLE);
                    }
                }else {
                    //未支付|已退款
                    showRollTextView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Status label and money colours. "1" shows the paid label in black, with money and
            // unit in orange when pay_way is acc_points. "3" greys all three and shows the
            // refunded label. Any other status clears the label and keeps the black colour.
            if("1".equals(listItem.getStatus())){
                //已支付
                statusTextView.setText("已支付");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                if("acc_points".equals(listItem.getPay_way())){
                    //积分显示不同颜色
                    orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.orangeColourFF9E00));
                    moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.orangeColourFF9E00));
                }else {
                    orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                    moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                }
            }else if("3".equals(listItem.getStatus())){
                //已退款
                statusTextView.setText("已退款");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
            }else {
                //待支付(未支付)
                statusTextView.setText("");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                orderMoneyTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
                moneyUnitTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
            }

            //货币单位
            if("acc_points".equals(listItem.getPay_way())){
                //积分支付，显示为积分
                moneyUnitTextView.setText("积分");
            }else {
                //现金支付，显示为元
                moneyUnitTextView.setText("元");
            }
            //订单金额及状态显示
            if ("code".equals(listItem.getPay_way()) || "giveaway".equals(listItem.getPay_way())) {

                // Code and giveaway orders show an exchange label instead of a price unless they
                // are refunded. Status "3" keeps the price layouts, hides the label, and hides
                // money and unit. Any other status hides the price layouts, shows the label, hides
                // the claim button, and shows money and unit. All other pay_ways show the price
                // layouts, money and unit with no label.
                if("code".equals(listItem.getPay_way())){
                    assistantCodeExchangeTextView.setText("兑换码激活");
                    recruitmentCodeExchangeTextView.setText("兑换码激活");
                }else if("giveaway".equals(listItem.getPay_way())){
                    assistantCodeExchangeTextView.setText("赠送");
                    recruitmentCodeExchangeTextView.setText("赠送");
                }

                if("3".equals(listItem.getStatus())){
                    //已退款
                    assistantPriceLayout.setVisibility(View.VISIBLE);
                    assistantCodeExchangeTextView.setVisibility(View.GONE);

                    recruitmentPriceLayout.setVisibility(View.VISIBLE);
                    recruitmentCodeExchangeTextView.setVisibility(View.GONE);

                    orderMoneyTextView.setVisibility(View.GONE);
                    moneyUnitTextView.setVisibility(View.GONE);
                }else {
                    //未退款
                    assistantPriceLayout.setVisibility(View.GONE);
                    assistantCodeExchangeTextView.setVisibility(View.VISIBLE);

                    recruitmentPriceLayout.setVisibility(View.GONE);
                    recruitmentCodeExchangeTextView.setVisibility(View.VISIBLE);

                    if(showRollTextView.getVisibility() == View.VISIBLE){
                        //隐藏领取按钮
                        showRollTextView.setVisibility(View.GONE);
                    }
                    orderMoneyTextView.setVisibility(View.VISIBLE);
                    moneyUnitTextView.setVisibility(View.VISIBLE);
                }
            }else {
                assistantPriceLayout.setVisibility(View.VISIBLE);
                assistantCodeExchangeTextView.setVisibility(View.GONE);

                recruitmentPriceLayout.setVisibility(View.VISIBLE);
                recruitmentCodeExchangeTextView.setVisibility(View.GONE);

                orderMoneyTextView.setVisibility(View.VISIBLE);
                moneyUnitTextView.setVisibility(View.VISIBLE);
            }

            //订单价格
            if(!TextUtils.isEmpty(listItem.getOrder_money())){
                // Order money is written through the holder by id and cleared when empty. The unit
                // and colour chosen above apply to whatever value is shown.
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.orderMoneyTextView, listItem.getOrder_money());
            }else {
                baseViewHolder.setText(com.fenbevex.accountsmodule.R.id.orderMoneyTextView, "");
            }
        }
    }

    /**
     * 标题样式
     */
    private SpannableStringBuilder getNeedPayTitleSpannable(String needPayTitle) {
        // The prefix "  付费  " is 6 characters (two spaces, two characters, two spaces), so offsets
        // 0 to 6 get bold 12dp text with the two-colour background span. The title gains two
        // leading spaces and is styled from 6 to 6 plus its new length at 15dp normal weight.
        // Example: title "ABC" becomes "  ABC", covering offsets 6 to 11 of an 11-character
        // result. Exceptions are printed, and the builder is returned as far as it was built.
        SpannableStringBuilder needPayTitleSpan = new SpannableStringBuilder();
        try {
            needPayTitle = "  " + needPayTitle;
            needPayTitleSpan.append("  付费  ").append(needPayTitle);
            needPayTitleSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            needPayTitleSpan.setSpan(new BackgroundSpanRecruitment(Color.WHITE, Color.rgb(255, 158, 0)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //加粗
            needPayTitleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            needPayTitleSpan.setSpan(new AbsoluteSizeSpan(15, true), 6, needPayTitle.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            needPayTitleSpan.setSpan(new StyleSpan(Typeface.NORMAL), 6, needPayTitle.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needPayTitleSpan;
    }

    private SpannableStringBuilder getPaidTitleSpannable(String needPayTitle) {
        // Same layout as getNeedPayTitleSpannable, but the prefix "  已付费  " is 7 characters (two
        // spaces, three characters, two spaces), so every boundary moves to 7. Title "ABC" then
        // covers offsets 7 to 12 of a 12-character result. The background span receives a
        // different pair of colours.
        SpannableStringBuilder needPayTitleSpan = new SpannableStringBuilder();
        try {
            needPayTitle = "  " + needPayTitle;
            needPayTitleSpan.append("  已付费  ").append(needPayTitle);
            needPayTitleSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            needPayTitleSpan.setSpan(new BackgroundSpanRecruitment(Color.rgb(255, 158, 0), Color.rgb(255, 239, 214)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            needPayTitleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            needPayTitleSpan.setSpan(new AbsoluteSizeSpan(15, true), 7, needPayTitle.length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            needPayTitleSpan.setSpan(new StyleSpan(Typeface.NORMAL), 7, needPayTitle.length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needPayTitleSpan;
    }



    /**
     * 30dp换算成的像素值
     */
    private int getDoubleHeight(Context context) {
        // Converts 30dp with DpAndPxUtils.dp2px and truncates the result to int with the cast. If
        // the conversion throws, the method returns 0.
        int doubleHeight = 0;
        try {
            doubleHeight = (int) DpAndPxUtils.dp2px(context, 30.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doubleHeight;
    }

    /**
     * 设置拼团提示样式
     */
    private SpannableStringBuilder getGroupBookingSpannable(String groupBooking, Context context) {
        // The lead text "您已发起拼团，邀请" is 9 characters, so the count occupies offsets 9 to 9 plus its
        // length and is styled 15dp, bold and red. With "1", only offset 9 is styled, in a
        // 14-character string. INCLUSIVE_EXCLUSIVE means text inserted at offset 9 would take the
        // styling, while text appended at the count's end would not. Exceptions are printed, and
        // the partial builder is returned.
        SpannableStringBuilder groupBookingSpannable = new SpannableStringBuilder();
        try {
            groupBookingSpannable.append("您已发起拼团，邀请").append(groupBooking).append("人可成团");

            groupBookingSpannable.setSpan(new AbsoluteSizeSpan(15, true), 9, groupBooking.length() + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            groupBookingSpannable.setSpan(new StyleSpan(Typeface.BOLD), 9, groupBooking.length() + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            groupBookingSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.redColorFF3E2F)), 9, groupBooking.length() + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupBookingSpannable;
    }

    /**
     * Null until set. Every handler bound in convert checks this field at click time rather than
     * capturing it.
     */
    private OnListClickItemListener onListClickItemListener;

    public OnListClickItemListener getOnListClickItemListener() {
        return onListClickItemListener;
    }

    public void setOnListClickItemListener(OnListClickItemListener onListClickItemListener) {
        // Replaces any earlier listener. Rows already bound use the new one on their next click,
        // because handlers read the field at click time.
        this.onListClickItemListener = onListClickItemListener;
    }

    /**
     * Each callback receives the bound item and getBindingAdapterPosition read at click time,
     * which is NO_POSITION (-1) if the item has since been removed.
     */
    public interface OnListClickItemListener {
        void onItemClickRecruitment(ShowOrderListItem listItem, int position);

        void onItemClickAssistant(ShowOrderListItem listItem, int position);

        void onItemCountdownEndAssistant(ShowOrderListItem listItem, int position);

        void onItemClickShowTopicRecruitment(ShowOrderListItem listItem, int position);

        void onItemClickBuyTopicRecruitment(ShowOrderListItem listItem, int position);
    }

    /**
     * Shared by all four after-sale click targets of every row. It stays null until set, in which
     * case those clicks do nothing.
     */
    private OnClickAfterSaleListener onClickAfterSaleListener;

    public OnClickAfterSaleListener getOnClickAfterSaleListener() {
        return onClickAfterSaleListener;
    }

    public void setOnClickAfterSaleListener(OnClickAfterSaleListener onClickAfterSaleListener) {
        this.onClickAfterSaleListener = onClickAfterSaleListener;
    }

    /**
     * Receives only the item, with no position, from whichever apply button or result badge was
     * tapped.
     */
    public interface OnClickAfterSaleListener {
        void onClickAfterSaleListener(ShowOrderListItem listItem);
    }
}
