/*
 * Binds exam paper items into list rows. Each row fills the slot labelled difficulty, a name
 * shortened to 15 characters, a score, a done/total count with a progress bar, a lock or price,
 * and a pending label. The self_done_status string drives several of these: "3" shows the score
 * and hides the progress bar, and "2" shows the pending label unless a lock or price is visible.
 * Lock and price depend on unlock being "2" and on unlock_type. Row clicks go to an optional
 * callback that is read when the click happens.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;

/**
 * 试卷列表数据加载适配器
 */
public class PaperListAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {
    private PaperListAdapter.OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;

    public PaperListAdapter(Context context) {
        super(R.layout.list_item_paperlist);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaperListItem item, final int position) {
        if (item == null) {
            return;
        }
        //设置监听事件
        LinearLayout paperListRootLayout = helper.findView(R.id.paperListRootLayout);
        // The listener is replaced on every bind and captures this bind's item and position; a
        // null callback ignores the click.
        paperListRootLayout.setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onClick(item, position);
            }
        });

        //难度
        if (!TextUtils.isEmpty(item.getDone_number())) {
            helper.setText(R.id.difficultyTextView, item.getDone_number());
        } else {
            helper.setText(R.id.difficultyTextView, "");
        }
        //名称
        if (!TextUtils.isEmpty(item.getRoll_name())) {
            // Names go through getRollName, which shortens names of 15 or more characters.
            helper.setText(R.id.rollNameTextView, getRollName(item.getRoll_name()));
        } else {
            helper.setText(R.id.rollNameTextView, "");
        }

        //完成的分数
        LinearLayout doneScoreLayout = helper.findView(R.id.doneScoreLayout);
        AppCompatTextView doneScoreTextView = helper.findView(R.id.doneScoreTextView);
        //自己已完成试卷才有
        if ("3".equals(item.getSelf_done_status())) {
            if (!TextUtils.isEmpty(item.getSelf_done_score())) {
                // Only the unit is stripped, so "92分" shows as "92".
                String showDoneScore = item.getSelf_done_score().replace("分", "");
                doneScoreLayout.setVisibility(View.VISIBLE);
                doneScoreTextView.setText(showDoneScore);
            } else {
                doneScoreLayout.setVisibility(View.INVISIBLE);
                doneScoreTextView.setText("");
            }
        } else {
            doneScoreLayout.setVisibility(View.INVISIBLE);
        }
        //完成题进度
        AppCompatTextView myTopicNumberTextView = helper.findView(R.id.myTopicNumberTextView);
        if (!TextUtils.isEmpty(item.getMy_topic_number()) && !TextUtils.isEmpty(item.getTotal_topic_number())) {
            myTopicNumberTextView.setVisibility(View.VISIBLE);
            // For example, my topic number "5" and total "40" shows "5/40".
            myTopicNumberTextView.setText(item.getMy_topic_number() + "/" + item.getTotal_topic_number());
        } else {
            myTopicNumberTextView.setVisibility(View.GONE);
            myTopicNumberTextView.setText("");
        }
        //完成题进度条
        ContentLoadingProgressBar paperProgressBar = helper.findView(R.id.paperProgressBar);
        if (!TextUtils.isEmpty(item.getMy_topic_number()) && !TextUtils.isEmpty(item.getTotal_topic_number())) {
            setPaperProgressBar(paperProgressBar, item);
            paperProgressBar.setVisibility(View.VISIBLE);
        } else {
            paperProgressBar.setVisibility(View.GONE);
        }
        //如果已完成,进度条就隐藏
        if ("3".equals(item.getSelf_done_status())) {
            paperProgressBar.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getMy_topic_number()) && !TextUtils.isEmpty(item.getTotal_topic_number())) {
            paperProgressBar.setVisibility(View.VISIBLE);
        }


        //是否显示锁或价格
        AppCompatImageView lockImageView = helper.findView(R.id.lockImageView);
        AppCompatTextView priceTextView = helper.findView(R.id.priceTextView);
        // Only unlock "2" can show a lock or a price. Then unlock_type "1" shows the lock icon,
        // "3" shows the price with 元, and any other type shows neither.
        if ("2".equals(item.getUnlock())) {
            //再根据解锁类型判断
            if ("1".equals(item.getUnlock_type())) {
                priceTextView.setVisibility(View.GONE);
                lockImageView.setVisibility(View.VISIBLE);
            } else if ("3".equals(item.getUnlock_type())) {
                //显示价格
                priceTextView.setVisibility(View.VISIBLE);
                lockImageView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getPrice())) {
                    priceTextView.setText(item.getPrice() + "元");
                } else {
                    priceTextView.setText("");
                }
            } else {
                priceTextView.setVisibility(View.GONE);
                lockImageView.setVisibility(View.GONE);
            }
        } else {
            priceTextView.setVisibility(View.GONE);
            lockImageView.setVisibility(View.GONE);
        }

        //是否显示待完成的状态
        AppCompatTextView undoneTextView = helper.findView(R.id.undoneTextView);
        // Pending label is shown only for status "2".
        if ("2".equals(item.getSelf_done_status())) {
            undoneTextView.setVisibility(View.VISIBLE);
        } else {
            undoneTextView.setVisibility(View.GONE);
        }

        // This must run after the lock and price branches, which set both views on every path; a
        // visible lock or price always suppresses the pending label.
        if (priceTextView.getVisibility() == View.VISIBLE || lockImageView.getVisibility() == View.VISIBLE) {
            undoneTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Cuts the name to its first 15 characters plus "...". substring throws for names shorter than
     * 15 characters, and the empty catch returns the name unchanged. For example, a 20-character
     * name shows 15 characters and "...", and a 10-character name shows in full. A name of exactly
     * 15 characters still gets "..." appended.
     */
    private String getRollName(String rollName) {
        try {
            rollName = rollName.substring(0, 15) + "...";
        } catch (Exception e) {

        }
        return rollName;
    }

    /**
     * 设置进度条的进度
     *
     * @param progressBar
     * @param item
     */
    private void setPaperProgressBar(ContentLoadingProgressBar progressBar, PaperListItem item) {
        // Parse errors are absorbed in getProgressValue; this try covers the progress bar calls.
        try {
            //设置当前进度
            progressBar.setProgress(getProgressValue(item.getMy_topic_number(), item.getTotal_topic_number()));//这只是静态显示状态
            //设置最大进度
            progressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the catalogue adapter: 0 on a parse failure, a non-positive total or a
     * non-positive done count; otherwise a truncated percent clamped to 1..100. For example, 3 of
     * 40 gives 7.5, which becomes 7, and 1 of 200 gives 0.5, which becomes 1.
     */
    private int getProgressValue(String my_topic_number, String total_topic_number) {
        int progressValue = 0;
        try {
            float done = Float.parseFloat(my_topic_number);
            float total = Float.parseFloat(total_topic_number);
            if (total > 0) {
                float percent = done / total * 100;
                if (percent > 0) {
                    // 最小1%
                    if (percent < 1) {
                        progressValue = 1;
                    } else if (percent > 100) {
                        progressValue = 100;
                    } else {
                        progressValue = (int) percent;
                    }
                } else {
                    progressValue = 0;
                }
            } else {
                progressValue = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressValue;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(PaperListItem item, int index);
    }
}
