/*
 * Binds PaperListItem entries into list_item_exam_catalogue rows showing a paper name, the
 * done_number text, a lock icon or price, and a progress, not-started or score indicator. convert
 * sets visibilities in a fixed order. First come the lock and price from unlock and unlock_type,
 * then the status views from self_done_status. Next the not-started label is hidden again if a
 * lock or price shows, and last the name is shortened whenever any of those three trailing views
 * is visible. Later steps read visibilities written by earlier ones, so reordering the blocks
 * changes the result.
 */
package com.fenbevex.answerpracticemodule.ui.catalogue;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;

public class ExamCatalogueAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;

    public ExamCatalogueAdapter(Context usedContext) {
        super(R.layout.list_item_exam_catalogue);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperListItem item, int position) {
        if (null != item) {
            LinearLayout examCatalogueRootLayout = helper.findView(R.id.examCatalogueRootLayout);
            examCatalogueRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // 难度
            if (!TextUtils.isEmpty(item.getDone_number())) {
                helper.setText(R.id.difficultyTextView, item.getDone_number());
            } else {
                helper.setText(R.id.difficultyTextView, "");
            }


            // 2.1 解锁方式为1，显示解锁图标，隐藏价格
            // 2.2 解锁方式为3，显示价格，隐藏解锁图标
            // 2.3 其他解锁方式，隐藏所有

            AppCompatImageView lockImageView = helper.findView(R.id.lockImageView);
            AppCompatTextView priceTextView = helper.findView(R.id.priceTextView);


            // The lock or price appears only when unlock is "2". unlock_type "1" shows the lock
            // icon, "3" shows the price with "元" appended ("30" becomes "30元"), and any other type
            // hides both.
            if ("2".equals(item.getUnlock())) {
                if ("1".equals(item.getUnlock_type())) { // 解锁
                    priceTextView.setVisibility(View.GONE);
                    lockImageView.setVisibility(View.VISIBLE);
                } else if ("3".equals(item.getUnlock_type())) { // 付费
                    priceTextView.setVisibility(View.VISIBLE);
                    lockImageView.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(item.getPrice())) {
                        priceTextView.setText(item.getPrice() + "元");
                    } else {
                        priceTextView.setText("");
                    }

                } else { // 隐藏
                    priceTextView.setVisibility(View.GONE);
                    lockImageView.setVisibility(View.GONE);
                }
            } else {
                priceTextView.setVisibility(View.GONE);
                lockImageView.setVisibility(View.GONE);
            }


            AppCompatTextView undoneTextView = helper.findView(R.id.undoneTextView);
            AppCompatTextView myTopicNumberTextView = helper.findView(R.id.myTopicNumberTextView);
            AppCompatTextView doneScoreTextView = helper.findView(R.id.doneScoreTextView);
            myTopicNumberTextView.setVisibility(View.GONE);
            // Status "2" shows progress plus the not-started label, and "3" shows only the score,
            // falling back to "0分" when it is empty. Any other value, including null, shows
            // progress alone.
            if ("2".equals(item.getSelf_done_status())) { // 未开始
                myTopicNumberTextView.setVisibility(View.VISIBLE);
                undoneTextView.setVisibility(View.VISIBLE);
                doneScoreTextView.setVisibility(View.GONE);

            } else if ("3".equals(item.getSelf_done_status())) {
                // 只显示得分
                myTopicNumberTextView.setVisibility(View.GONE);
                undoneTextView.setVisibility(View.GONE);
                doneScoreTextView.setVisibility(View.VISIBLE);
                // 设置得分
                if (!TextUtils.isEmpty(item.getSelf_done_score())) {
                    helper.setText(R.id.doneScoreTextView, item.getSelf_done_score());
                } else {
                    helper.setText(R.id.doneScoreTextView, "0分");
                }

            } else { // 已开始
                myTopicNumberTextView.setVisibility(View.VISIBLE);
                undoneTextView.setVisibility(View.GONE);
                doneScoreTextView.setVisibility(View.GONE);
            }


            // my_topic_number /  total_topic_number
            if (!TextUtils.isEmpty(item.getMy_topic_number()) && !TextUtils.isEmpty(item.getTotal_topic_number())) {
                myTopicNumberTextView.setText(item.getMy_topic_number() + "/" + item.getTotal_topic_number());
            } else {
                myTopicNumberTextView.setText("");
            }


            // Runs after the status block, so a locked or priced paper never shows the not-started
            // label. With unlock "2", type "3" and status "2", the label is made visible above and
            // hidden here.
            if (lockImageView.getVisibility() == View.VISIBLE || priceTextView.getVisibility() == View.VISIBLE) {
                undoneTextView.setVisibility(View.GONE);
            }


            // 试卷名称
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                // Reads the visibilities settled above. If any trailing view is visible, the name
                // is cut to 15 characters plus "..." by getRollName; with none visible, the full
                // name shows.
                if (lockImageView.getVisibility() == View.VISIBLE || undoneTextView.getVisibility() == View.VISIBLE|| priceTextView.getVisibility() == View.VISIBLE) {
                    helper.setText(R.id.rollNameTextView, getRollName(item.getRoll_name()));

                } else {
                    helper.setText(R.id.rollNameTextView, item.getRoll_name());
                }

            } else {
                helper.setText(R.id.rollNameTextView, "");
            }


        }
    }

    /**
     * Names shorter than 15 characters make substring throw and come back unchanged. Longer ones
     * keep their first 15 characters plus "...", and a name of exactly 15 also gets the suffix.
     */
    private String getRollName(String name) {
        try {
            // 截取前15个字符 + ...，不足15个字符时原样返回
            int length = 5;
            return name.substring(0, length * 3) + "...";
        } catch (Exception exception) {
        }
        return name;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        public void onClick(PaperListItem item, int position);
    }
}
