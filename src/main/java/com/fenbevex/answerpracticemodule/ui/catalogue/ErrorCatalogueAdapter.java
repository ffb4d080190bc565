/*
 * Binds PaperListItem entries into list_item_exam_catalogue_error rows, each showing a paper name,
 * an optional lock icon and a wrong-answer count over the total. convert runs once per row. It
 * wires a click on the root layout to the registered OnItemClickCallBack, shortens the name
 * through getRollName and sets each view from its field. The callback is a field set through
 * setOnItemClickCallBack; while it is null, clicks do nothing. Every branch sets both text and
 * visibility, so a recycled row does not keep the previous item's state.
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

public class ErrorCatalogueAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;

    public ErrorCatalogueAdapter(Context usedContext) {
        super(R.layout.list_item_exam_catalogue_error);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperListItem item, int position) {
        if (null != item) {
            LinearLayout examCatalogueRootLayout = helper.findView(R.id.examCatalogueRootLayout);
            // The listener captures item and position at bind time but reads onItemClickCallBack
            // only when clicked, so a callback set after binding is still used.
            examCatalogueRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // 试卷名称
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                helper.setText(R.id.rollNameTextView, getRollName(item.getRoll_name()));
            } else {
                helper.setText(R.id.rollNameTextView, "");
            }

            // 是否显示加锁图标 unlock == 2
            AppCompatImageView lockImageView = helper.findView(R.id.lockImageView);
            // Only an unlock value of exactly "2" shows the lock; null or any other value hides
            // it.
            if ("2".equals(item.getUnlock())) {
                lockImageView.setVisibility(View.VISIBLE);
            } else {
                lockImageView.setVisibility(View.GONE);
            }

            // 错误数 ＋ 总数
            AppCompatTextView wrongNumberTextView = helper.findView(R.id.wrongNumberTextView);
            AppCompatTextView totalNumberTextView = helper.findView(R.id.totalNumberTextView);
            // With a wrong count, the total gets a slash prefix: wrong "3" and total "20" render
            // "3" then "/20". Without one, the total shows alone as "20".
            if (!TextUtils.isEmpty(item.getMy_topic_wrong_number())) {
                // 错误数
                wrongNumberTextView.setText(item.getMy_topic_wrong_number());
                wrongNumberTextView.setVisibility(View.VISIBLE);
                // 总数
                if (!TextUtils.isEmpty(item.getTotal_topic_number())) {
                    totalNumberTextView.setText("/" + item.getTotal_topic_number());
                    totalNumberTextView.setVisibility(View.VISIBLE);
                } else {
                    totalNumberTextView.setText("");
                    totalNumberTextView.setVisibility(View.GONE);
                }
            } else {
                // 错误数
                wrongNumberTextView.setText("");
                wrongNumberTextView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(item.getTotal_topic_number())) {
                    totalNumberTextView.setText(item.getTotal_topic_number());
                    totalNumberTextView.setVisibility(View.VISIBLE);
                } else {
                    totalNumberTextView.setText("");
                    totalNumberTextView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * substring(0, 15) throws for names shorter than 15 characters, and the catch returns the name
     * unchanged. A 20-character name becomes its first 15 plus "...", and a name of exactly 15
     * characters also gets "..." appended.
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
